/*
 * Shows a dialog that lists stores beside their daily reports, lets the user filter and pick one,
 * and reports the outcome to the hosting activity. The activity is bound as the listener in
 * onAttach. onViewCreated builds two vertical lists whose scrolling is mirrored. onActivityCreated
 * then obtains the view model and observes its report groups. Each update sorts the groups by
 * store location name, gives the same list to both adapters and fills up to three date headers.
 * Picking a report forwards it to the host and dismisses; the cancel button dismisses and then
 * notifies the host.
 */
package app.ui.brirobex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import app.adapters.DailyReportAdapter
import app.adapters.StorePickerAdapter
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.util2.Utilities
import com.bridabex.subops.R
import inventory.core.InventoryModule
import inventory.core.toLocalDateFromUtc
import inventory.factory.ProductionReportViewModelFactory
import inventory.viewmodel.BriroBexReportPickerViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Modal dialog used to choose a store and a daily production report.
 */
class BriroBexPickerDialog : DialogFragment() {
    /** Interface the hosting activity implements to receive picker events.  */
    interface ProductionReportPickerListener {
        /**
         * Called only from the cancel button, after dismissal; the close button and outside
         * touches do not call it.
         */
        fun onPickerCancelled()
        fun onReportSelected(storeConfig: StoreConfig, report: BriroBexReport)
        /**
         * Called from onDestroy, whether or not a report was picked.
         */
        fun onPickerDestroyed()
    }

    /**
     * Stays null when InventoryModule.module is null at onActivityCreated, and then no report
     * groups are observed.
     */
    private var viewModel: BriroBexReportPickerViewModel? = null
    /**
     * Both scroll listeners are set in onViewCreated and each refers to the other; this works
     * because neither runs until a scroll happens, after both are assigned.
     */
    lateinit var storesScrollListener: OnScrollListener
    lateinit var reportsScrollListener: OnScrollListener
    /**
     * Assigned from the hosting activity in onAttach, before any view or click callback runs.
     */
    lateinit var productionReportPickerListener: ProductionReportPickerListener
    /**
     * Both adapters are created in onViewCreated; search, filter and data callbacks read them and
     * would throw if they ran earlier.
     */
    lateinit var storeAdapter: StorePickerAdapter
    lateinit var reportAdapter: DailyReportAdapter
    /**
     * Fills the three fixed date headers from the ascending distinct dates. With dates [d1, d2],
     * only the first two headers are made visible and set, and the third keeps its layout
     * visibility and text. Dates past the third are not shown.
     */
    private fun bindReportDates(dates: List<Date>, showMore: Boolean) {
        listOf<TextView>(
                requireView().findViewById<TextView>(R.id.firstReportDate),
                requireView().findViewById<TextView>(R.id.secondReportDate),
                requireView().findViewById<TextView>(R.id.thirdReportDate)
        ).forEachIndexed { index, textView ->
            dates.getOrNull(index)?.let { date ->
                textView.visibility = View.VISIBLE
                // Each date goes through toLocalDateFromUtc before it is formatted with the shared
                // dateFormat.
                textView.text = dateFormat.format(toLocalDateFromUtc(date))
            }
        }
        // The indicator follows the caller's flag, not the number of dates.
        requireView().findViewById<TextView>(R.id.moreReportsIndicator).visibility = (if (showMore) View.VISIBLE else View.GONE)
    }

    /**
     * Resolves the lazily created view model.
     *
     * @param viewModel is view model lazily resolved.
     * @return view model object.
     */
    private fun resolveViewModel(viewModel: Lazy<BriroBexReportPickerViewModel>): BriroBexReportPickerViewModel {
        // Reading value creates the view model on first access, and later reads of the same Lazy
        // return that instance, so the dialog and the store adapter share one.
        return viewModel.value
    }

    /**
     * Handles a touch on the dialog window: hides the soft keyboard and cancels the dialog.
     *
     * @param rootView is the root view of this fragment.
     * @param view is the view that was touched.
     * @param motionEvent is the touch event.
     * @return always returns false, so the touch is not consumed.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onOutsideTouch(rootView: View, view: View, motionEvent: MotionEvent): Boolean {
        Utilities.hideSoftKeyboard(requireContext(), rootView)
        // Cancelling here does not call the listener's onPickerCancelled.
        dialog?.cancel()
        // Returning false leaves the touch to normal dispatch.
        return false
    }

    /**
     * Closes the picker.
     *
     * @param view is view of the close button. It is not used.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClicked(view: View) {
        // Closes without calling onPickerCancelled, unlike the cancel button.
        dismissPicker()
    }

    /**
     * Wired to the cancel button: dismisses first, then tells the host the pick was cancelled.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onPickClicked(view: View) {
        dismissPicker()
        productionReportPickerListener.onPickerCancelled()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSearchOpened(view: View) {
        // Assigns each adapter's filter its own current value, so whatever their setters do runs
        // again with the same text when the search field opens.
        storeAdapter.filterText = storeAdapter.filterText
        reportAdapter.filter = reportAdapter.filter
    }

    private fun onStoreReportsLoaded(storeReports: List<Pair<StoreConfig, List<BriroBexReport>>>) {
        // Orders groups by store location name through compareValues; both adapters get this same
        // order, so their rows line up for the mirrored scrolling.
        val sorted = storeReports
                .sortedWith(Comparator { item1, item2 ->
                    compareValues(item1.first.locationName, item2.first.locationName)
                })
        storeAdapter.items = sorted
        reportAdapter.reports = sorted
        // Collects every report date across all stores, drops duplicates and sorts them ascending;
        // stores with dates [d2, d1] and [d2, d3] give [d1, d2, d3].
        sorted
                .map { it.second }
                .flatMap { reports -> reports.map { it.reportDate } }
                .toSet()
                .toList()
                .sorted()
                .also { dates ->
                    val showMore = storeReports.any { it.second.size > 3 }
                    // The "more" indicator shows when any single store has more than three
                    // reports, for example one store with four.
                    bindReportDates(dates, showMore)
                }
    }

    fun dismissPicker() {
        // dismissAllowingStateLoss dismisses even after the host's state has been saved, where
        // dismiss would throw.
        dismissAllowingStateLoss()
    }

    fun observeStoreReports() {
        // Uses the fragment as lifecycle owner, so updates arrive while it is at least started and
        // the observer is dropped when it is destroyed; nothing is observed while viewModel is
        // null.
        viewModel?.reportGroups?.observe(this) { onStoreReportsLoaded(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so storeAdapter already exists when it is given the view
        // model.
        val inventoryModule = InventoryModule.module
        if (inventoryModule != null) {
            // viewModels only builds a Lazy; the factory gets the module when the value is first
            // read.
            val viewModel: Lazy<BriroBexReportPickerViewModel> = viewModels { ProductionReportViewModelFactory(inventoryModule) }
            this@BriroBexPickerDialog.viewModel = resolveViewModel(viewModel)
            storeAdapter.viewModel = resolveViewModel(viewModel)
            observeStoreReports()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails with ClassCastException if the activity does not implement the listener,
        // and the exception is rethrown with a message naming the activity.
        productionReportPickerListener = try {
            activity as ProductionReportPickerListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement ProductionReportPickerListener")
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requested before inflation so the dialog shows no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return layoutInflater.inflate(R.layout.dialog_fragment_daily_production_picker, viewGroup, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destruction, including after a pick or a cancel, so the host receives this
        // event as well.
        productionReportPickerListener.onPickerDestroyed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the companion's dateFormat, which every instance shares, before any dates are
        // bound.
        dateFormat = Utilities.yearDateFormat()
        // FLAG_NOT_TOUCH_MODAL lets outside touches reach the windows behind, and
        // FLAG_WATCH_OUTSIDE_TOUCH still reports them to this window as outside events.
        dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        // The fragment's root view, not the touched decor view, is passed on for hiding the
        // keyboard.
        dialog?.window?.decorView?.setOnTouchListener { v, event -> onOutsideTouch(view, v, event) }
        requireView().findViewById<TextView>(R.id.closeButton).setOnClickListener { onCloseClicked(it) }
        // The two lists scroll together: each listener mirrors its scroll onto the other list.
        storesScrollListener = object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The other list's listener is removed while scrollBy runs so the mirrored scroll
                // does not call back and scroll this list again; it is then re-added.
                requireView().findViewById<RecyclerView>(R.id.reportsRecyclerView).removeOnScrollListener(reportsScrollListener)
                requireView().findViewById<RecyclerView>(R.id.reportsRecyclerView).scrollBy(dx, dy)
                requireView().findViewById<RecyclerView>(R.id.reportsRecyclerView).addOnScrollListener(reportsScrollListener)
            }
        }
        reportsScrollListener = object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                requireView().findViewById<RecyclerView>(R.id.storesRecyclerView).removeOnScrollListener(storesScrollListener)
                requireView().findViewById<RecyclerView>(R.id.storesRecyclerView).scrollBy(dx, dy)
                requireView().findViewById<RecyclerView>(R.id.storesRecyclerView).addOnScrollListener(storesScrollListener)
            }
        }
        val storesLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        storeAdapter = StorePickerAdapter(object : StorePickerAdapter.OnStoreSelectedListener {
            // Choosing a store row forwards the store and its report to the host before
            // dismissing.
            override fun onStoreSelected(storeConfig: StoreConfig, briroBexReport: BriroBexReport) {
                productionReportPickerListener.onReportSelected(storeConfig, briroBexReport)
                dismissPicker()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.storesRecyclerView).setLayoutManager(storesLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.storesRecyclerView).setAdapter(storeAdapter)
        requireView().findViewById<RecyclerView>(R.id.storesRecyclerView).addOnScrollListener(storesScrollListener)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        reportAdapter = DailyReportAdapter(object : DailyReportAdapter.OnReportClickListener {
            override fun onReportClick(storeConfig: StoreConfig, report: BriroBexReport) {
                productionReportPickerListener.onReportSelected(storeConfig, report)
                dismissPicker()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.reportsRecyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.reportsRecyclerView).adapter = reportAdapter
        requireView().findViewById<RecyclerView>(R.id.reportsRecyclerView).addOnScrollListener(reportsScrollListener)
        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener { onPickClicked(it) }
        (requireView().findViewById<View>(R.id.searchView) as SearchView?)?.setOnSearchClickListener { onSearchOpened(it) }
        (requireView().findViewById<View>(R.id.searchView) as SearchView?)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning true marks submission as handled; filtering already happens on each
                // text change.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query becomes an empty filter for both adapters, so they stay in step.
                storeAdapter.filterText = newText ?: ""
                reportAdapter.filter = newText ?: ""
                return true
            }
        })
    }

    /** Companion object for initializing modal dialog.  */
    companion object Factory {
        /**
         * Shared by all instances; it is initialised when the companion loads and reassigned in
         * every onViewCreated.
         */
        private var dateFormat: SimpleDateFormat = Utilities.yearDateFormat()

        /**
         * Create picker modal fragment.
         *
         * @return instance of BriroBexPickerDialog.
         */
        fun create(): BriroBexPickerDialog {
            // No arguments are set; all data comes from the view model.
            return BriroBexPickerDialog()
        }
    }
}
