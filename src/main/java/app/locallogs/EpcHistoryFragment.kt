package app.locallogs

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.EpcDetailsAdapter
import app.util2.AppLogger
import app.util2.Utilities
import app.util4.formatDateYearless
import app.util4.formatDayAndDate
import app.viewmodel.EPCDataViewModel
import app.viewmodel.factory.AppDatabaseViewModelFactory

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.entity.EPCDataDisplay
import com.bridabex.goops.entity.EPCDataDisplayGrouped
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Shows one day's loaded entries in a list that the user can narrow by search text and by sync
 * status. selectedDate, displayedItems, searchText and selectedStatus are the shared state; every
 * redraw goes through updateList.
 */
class EpcHistoryFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned by resetSelectedDateToToday in onViewCreated before any other method reads it, and
     * moved one day at a time by shiftDay.
     */
    private lateinit var selectedDate: Date
    private var viewModel: EPCDataViewModel? = null
    private var adapter: EpcDetailsAdapter? = null
    /**
     * Holds the full unfiltered list for the selected day. The observer replaces it, and a day
     * change clears it; search and status filtering never modify it.
     */
    var displayedItems = ArrayList<EPCDataDisplay>()
    private var searchText = ""
    /**
     * -1 means no status filter, because it falls to the else branch of filterByStatus. The other
     * values used are 0, 2 and 7, set by the spinner through mapIndexToStatus.
     */
    private var selectedStatus = -1
    /**
     * Kept so the same listener instance can be removed later, both when the spinner is set up
     * again and when the view is destroyed.
     */
    private var spinnerLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    companion object Factory {
        fun create(): EpcHistoryFragment = EpcHistoryFragment()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.layoutPreviousDay -> {
                // Clearing and redrawing before the fetch makes the old day's rows disappear at
                // once, showing the empty message and the progress bar until the observer delivers
                // the new day.
                displayedItems.clear()
                updateList()
                view?.findViewById<ProgressBar>(R.id.progressBarDetails)?.visibility = View.VISIBLE
                AppLogger.logScreenEvent(
                    "Click on previous day [layoutPreviousDay]",
                    EpcHistoryFragment::class.java.simpleName,
                    "",
                )
                shiftDay(-1)
            }
            R.id.layoutNextDay -> {
                displayedItems.clear()
                updateList()
                view?.findViewById<ProgressBar>(R.id.progressBarDetails)?.visibility = View.VISIBLE
                AppLogger.logScreenEvent(
                    "Click on next day [layoutNextDay]",
                    EpcHistoryFragment::class.java.simpleName,
                    "",
                )
                shiftDay(1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created only when a context is available; otherwise viewModel stays
        // null and every later viewModel?. call does nothing.
        context?.let { context ->
            viewModel = ViewModelProvider(
                this,
                AppDatabaseViewModelFactory(AppDatabase.getAppDatabase(context)),
            ).get(EPCDataViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_epc_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.activity?.let { activity ->

            resetSelectedDateToToday()
            updateDateLabel()

            view?.findViewById<RelativeLayout>(R.id.layoutPreviousDay)?.setOnClickListener(this)
            view?.findViewById<RelativeLayout>(R.id.layoutNextDay)?.setOnClickListener(this)

            // Starts the fetch and installs the list, search and spinner widgets; the results
            // arrive later through the observer below.
            reloadData()

            // The observer is bound to this fragment's view lifecycle.
            viewModel?.resultLiveData?.observe(viewLifecycleOwner,
                Observer { responseData: Pair<ArrayList<EPCDataDisplay>, Boolean> ->
                    if (responseData.second) {
                        // The progress bar is hidden only when the second value is true. A
                        // delivery with false still replaces the list but keeps the spinner
                        // visible.
                        this@EpcHistoryFragment.view?.findViewById<ProgressBar>(R.id.progressBarDetails)?.visibility = View.GONE
                    }
                    displayedItems = responseData.first
                    updateList()
                })
        }
    }

    override fun onDestroyView() {
        // Detaches the layout listener added in setupStatusSpinner and drops the reference, so
        // nothing from this view is kept for the next one.
        spinnerLayoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        spinnerLayoutListener = null
        super.onDestroyView()
    }

    private fun resetSelectedDateToToday() {
        // The time-of-day fields are cleared the same way as in updateDateLabel, so selectedDate
        // can be compared with equality against the today, yesterday and tomorrow values built
        // there.
        val now = Calendar.getInstance()
        now.clear(Calendar.HOUR_OF_DAY)
        now.clear(Calendar.AM_PM)
        now.clear(Calendar.MINUTE)
        now.clear(Calendar.SECOND)
        now.clear(Calendar.MILLISECOND)
        selectedDate = now.time
    }

    private fun shiftDay(delta: Int) {
        val calendar = Calendar.getInstance().apply { time = selectedDate }
        // add carries over month and year boundaries. For example, stepping -1 from the first day
        // of a month lands on the last day of the previous month.
        calendar.add(Calendar.DAY_OF_YEAR, delta)
        selectedDate = calendar.time
        updateDateLabel()
        reloadData()
        // displayedItems has just been cleared by onClick, so this redraw shows the empty message
        // until the new fetch arrives.
        updateList()
    }

    private fun reloadData() {
        // Each reload also builds a new adapter and re-attaches the search and spinner listeners.
        // The newly fetched items reach the new adapter only through the next updateList.
        context?.let {
            viewModel?.fetchEPCDataForToday(it, selectedDate)
            setupRecyclerView()
            setupSearchView()
            setupStatusSpinner()
        }
    }

    private fun updateList() {
        // An empty loaded list shows the message. A non-empty list that filters down to nothing
        // still shows the list view, with zero rows.
        if (displayedItems.isEmpty()) {
            requireView().findViewById<TextView>(R.id.txtMsg).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewDetails).visibility = View.GONE
        } else {
            var shownItems = displayedItems
            if (searchText.isNotEmpty()) {
                // Matches case-insensitively on product name or GTIN; a null product name never
                // matches. For example, searching "ab" keeps an item whose GTIN is "01AB". The
                // result is a new list, so displayedItems is left unchanged.
                val filteredItems = displayedItems.filter { item ->
                    (
                        item.productName?.contains(searchText, ignoreCase = true) ?: false
                        ) || item.gtin.contains(searchText, ignoreCase = true)
                }
                shownItems = ArrayList(filteredItems)
            }

            // Status filtering runs after the search filter on a separate list, so the list handed
            // to the adapter is the narrowed one.
            shownItems = ArrayList(filterByStatus(shownItems, selectedStatus))

            requireView().findViewById<TextView>(R.id.txtMsg).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewDetails).visibility = View.VISIBLE
            adapter?.setItems(shownItems)
        }
    }

    private fun setupRecyclerView() {
        context?.let {
            // A new adapter replaces any earlier one on every reload, so it starts with no items
            // until updateList gives it some.
            adapter = EpcDetailsAdapter(it)
            val layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.recyclerViewDetails).apply {
                this.layoutManager = layoutManager
                this.adapter = this@EpcHistoryFragment.adapter
            }
        }
    }

    private fun setupSearchView() {
        val searchView = view?.findViewById<View>(R.id.epc_details_inventory_search_view)
            ?.findViewById<SearchView>(R.id.inventory_search_field)
        val searchCloseButton = searchView?.findViewById<ImageView>(R.id.search_close_btn) as ImageView
        // Closing the search clears the edit text, the query and searchText together so they
        // cannot disagree, then redraws with no search filter.
        searchCloseButton.setOnClickListener {
            Utilities.hideKeyboard(activity, it)
            val myEditText = searchView.findViewById<View>(R.id.search_src_text) as EditText
            myEditText.setText("")
            searchView.setQuery("", false)
            searchText = ""
            updateList()
            searchView.setIconifiedByDefault(false)
        }

        // While focused with no text, the hint is blank. When unfocused with no text, it shows the
        // product name label. When there is text, the hint repeats it.
        searchView.setOnFocusChangeListener { v, hasFocus ->
            searchView.queryHint = if (hasFocus && searchText.isEmpty()) {
                ""
            } else if (!hasFocus && searchText.isEmpty()) {
                getString(R.string.epc_product_name)
            } else {
                searchText
            }
        }

        searchView.setOnSearchClickListener {
            searchView.requestFocus()
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            var timer: CountDownTimer? = null

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView. Filtering is driven
                // only by text changes.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchText = newText ?: ""
                // Each keystroke cancels the pending timer, so only the last change within 250 ms
                // triggers a redraw. Typing "abc" quickly cancels two timers and runs updateList
                // once.
                if (timer != null) { timer?.cancel() }
                // Debounce: refresh the list shortly after typing stops
                timer = object : CountDownTimer(250L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) { }
                    override fun onFinish() { updateList() }
                }.start()
                return true
            }
        })
    }

    // Keeps the items having at least one entry with a matching sync status, and only those entries
    private fun filterByStatus(
        items: List<EPCDataDisplay>,
        status: Int,
    ): List<EPCDataDisplay> {
        return when (status) {
            // Status 0 keeps entries whose atmaSyncStatus is 0 or 1. An item with entries [0, 3,
            // null] becomes a copy holding only [0], and an item with no matching entry is
            // dropped.
            0 -> {
                val filteredItems = items.filter { item ->
                    item.groupedData.any { it.atmaSyncStatus == 0 || it.atmaSyncStatus == 1 }
                }
                // Each kept item is shown as a copy holding only the matching entries, so the
                // loaded items keep all of theirs for the next filter.
                filteredItems.map { item ->
                    item.withGroupedData(
                        item.groupedData.filter {
                            it.atmaSyncStatus == 0 || it.atmaSyncStatus == 1
                        },
                    )
                }
            }
            // Status 2 groups atmaSyncStatus values 2, 3 and 4. The same item with entries [0, 3,
            // null] becomes a copy holding only [3].
            2 -> {
                val filteredItems = items.filter { item ->
                    item.groupedData.any { it.atmaSyncStatus == 3 || it.atmaSyncStatus == 4 || it.atmaSyncStatus == 2 }
                }
                filteredItems.map { item ->
                    item.withGroupedData(
                        item.groupedData.filter {
                            it.atmaSyncStatus == 3 || it.atmaSyncStatus == 4 || it.atmaSyncStatus == 2
                        },
                    )
                }
            }
            // Status 7 keeps entries whose atmaSyncStatus is null. Any other status value,
            // including -1, returns the items unchanged.
            7 -> {
                val filteredItems = items.filter { item ->
                    item.groupedData.any { it.atmaSyncStatus == null }
                }
                filteredItems.map { item ->
                    item.withGroupedData(
                        item.groupedData.filter {
                            it.atmaSyncStatus == null
                        },
                    )
                }
            }
            else -> items
        }
    }

    /**
     * Builds a new EPCDataDisplay from the listed fields and gives it its own ArrayList of the
     * chosen entries. The receiver and its groupedData are not changed.
     */
    private fun EPCDataDisplay.withGroupedData(entries: List<EPCDataDisplayGrouped>) =
        EPCDataDisplay(id, productName, variantParentName, printDate, expiryDate, atmaSyncStatus, syncStatus, reportId, gtin)
            .also { it.groupedData = ArrayList(entries) }

    // --- Status Spinner ---
    private fun setupStatusSpinner() {
        val statuses = resources.getStringArray(R.array.atma_statuses_dropdown)
        // The application context is used for the adapter rather than this fragment's context.
        val dropdownAdapter = StatusSpinnerAdapter(statuses, SubWayApplication.getAppContext())
        val spinner = requireView().findViewById<Spinner>(R.id.spinnerStatus)
        spinner.adapter = dropdownAdapter
        // Removing the previous listener before adding a new one stops repeated reloads from
        // stacking layout listeners on the spinner.
        spinnerLayoutListener?.let { spinner.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on every global layout, so the selected item's styling is applied again after
            // each relayout.
            styleSelectedSpinnerItem()
        }
        spinnerLayoutListener = layoutListener
        spinner.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Position 0 is the leading entry, so position - 1 gives -1 and no filter.
                // Positions 1, 2 and 3 give indexes 0, 1 and 2, which map to statuses 0, 2 and 7.
                selectedStatus = mapIndexToStatus(position - 1)
                updateList()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    // Maps a dropdown position (without the leading "all" entry) to the status filter
    private fun mapIndexToStatus(index: Int) = when (index) {
        0 -> 0
        1 -> 2
        2 -> 7
        else -> -1
    }

    /**
     * Gives the collapsed spinner's selected text the primary colour as background and centres it.
     * StatusSpinnerAdapter only styles the dropdown rows.
     */
    private fun styleSelectedSpinnerItem() {
        val spinnerStatus = requireView().findViewById<Spinner>(R.id.spinnerStatus)
        val selectedView = spinnerStatus
            .selectedView as TextView
        selectedView.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary),
        )

        val selectedView2 = spinnerStatus
            .selectedView as TextView
        selectedView2.gravity = Gravity.CENTER
    }

    /**
     * Dropdown rows are centred vertically only; horizontal centring of the selected item is done
     * separately in styleSelectedSpinnerItem.
     */
    private class StatusSpinnerAdapter(
        statuses: Array<String>,
        context: Context,
    ) : ArrayAdapter<String>(context, R.layout.epc_spinner_dropdown_item, statuses) {

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)
            (view as TextView).gravity = Gravity.CENTER_VERTICAL
            return view
        }
    }

    private fun updateDateLabel() {
        val now = Calendar.getInstance().apply {
            clear(Calendar.HOUR_OF_DAY)
            clear(Calendar.AM_PM)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }
        val today = now.time
        // Yesterday is today minus one day; adding two then gives tomorrow. All three share the
        // cleared time fields that selectedDate also has.
        now.add(Calendar.DAY_OF_YEAR, -1)
        val yesterday = now.time
        now.add(Calendar.DAY_OF_YEAR, 2)
        val tomorrow = now.time
        // Date equality is exact to the millisecond, so a label word is used only when
        // selectedDate lands exactly on one of the three values. For example, two steps back from
        // today falls to the yearless format.
        val display = when (selectedDate) {
            today -> formatDayAndDate(
                selectedDate,
                getString(R.string.today),
            )
            yesterday -> formatDayAndDate(
                selectedDate,
                getString(
                    R.string.yesterday,
                ),
            )
            tomorrow -> formatDayAndDate(
                selectedDate,
                getString(
                    R.string.tomorrow,
                ),
            )
            else -> formatDateYearless(selectedDate)
        }
        requireView().findViewById<TextView>(R.id.txtDayDate).text = display
    }
}
