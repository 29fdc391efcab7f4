/*
 * Shows a store's temperature logs in a list that supports pull-to-refresh and load-more, grouped
 * into weeks and fetched 50 at a time through TempLogViewModel. onViewCreated loads the first
 * page, onRefresh reloads from page 1 and onLoadMore asks for the next page. Each successful
 * result goes through displayTempLogs, which groups the logs with groupLogsByWeek and then either
 * builds a new TempLogWeekAdapter or appends to the current one. The weeks list, pageNumber and
 * the selected log IDs are shared state that these callbacks change in turn. Selection changes are
 * reported to the host activity, which must implement both listener interfaces checked in
 * onAttach.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.bridabex.goops.Loading.LoadingFragment
import com.bridabex.goops.database.entity.TempLogFileModel
import com.bridabex.goops.entity.TempLogWeek
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import app.adapters.TempLogAdapter
import app.adapters.TempLogWeekAdapter
import app.prepping2.ErrorReportingFragment
import app.util2.AppLogger
import app.util2.AppPreferences
import app.util2.TokenStore
import app.util4.StickyHeaderDecoration
import app.util4.StickyHeaderTouchListener
import app.util2.Utilities
import app.util4.DayOfWeekUtils
import utils.endOfWeek
import utils.formatDateW
import app.util4.posixLocale
import app.prepping.TenantGoOpsLoader
import app.util4.isSubway
import utils.startOfWeek
import app.viewmodel.TempLogViewModel
import app.viewmodel.factory.TempLogViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Acts as its adapter's action listener for PDF and selection callbacks, and as the XRecyclerView
 * loading listener for refresh and load-more.
 */
@Suppress("NAME_SHADOWING")
class TemperatureLogsFragment : LoadingFragment(), TempLogAdapter.TempLogActionListener, XRecyclerView.LoadingListener {

    /**
     * The host is cast to SubOpsMainActivity here, so PDFs can only be opened when that activity
     * hosts the fragment; tempLogId and savePdf are passed on as received.
     */
    override fun onPdfRequested(position: Int, tempLogId: Int?, savePdf: Boolean) {
        AppLogger.logScreenEvent("Click on a temperature log item", TemperatureLogsFragment::class.java.simpleName, "Temp log ID is $tempLogId")

        (activity as SubOpsMainActivity).showPdfViewer(tempLogId, savePdf)
    }

    /**
     * Log IDs picked in selection mode. The same list object goes to every TempLogWeekAdapter
     * built in displayTempLogs and is returned by getSelectedLogIds, so it is cleared in place
     * rather than replaced.
     */
    private var selectedLogIds = ArrayList<Int>()
    /**
     * Set in onAttach; onResume and onViewCreated drive the host toolbar through it, so nothing
     * may use it before attach.
     */
    private lateinit var parentListener: ErrorReportingFragment.ActionListener
    private lateinit var listener: TemperatureLogsFragmentListener
    /**
     * Null until the first non-empty page is shown, and null again after onDestroyView;
     * displayTempLogs uses that null to decide whether the RecyclerView still needs its
     * decorations and layout manager.
     */
    private var adapter: TempLogWeekAdapter? = null
    private var stickyHeaderDecoration: StickyHeaderDecoration? = null

    private var selectionMode = false

    /**
     * Weeks currently shown, newest first. displayTempLogs reassigns it to a fresh list on the
     * first page, so any adapter built earlier keeps the old list object.
     */
    private var tempLogWeeks = ArrayList<TempLogWeek>()
    /**
     * 1-based page sent with each request. onRefresh resets it to 1, and onLoadMore raises it
     * before the request and lowers it again if the request fails. Example: after two successful
     * load-mores it is 3; the next one sends 4, and a failure brings it back to 3.
     */
    private var pageNumber = 1
    private val pageSize = 50
    /**
     * Read once when the fragment object is created, from the application context, so it does not
     * depend on attach; it picks the toolbar actions in onResume and is passed to each adapter.
     */
    private var subWayEnabled = TenantGoOpsLoader.loadTenantGoOps(SubWayApplication.getAppContext()).isSubway()

    private var viewModel: TempLogViewModel? = null

    /**
     * Runs at construction, before any lifecycle callback.
     */
    init {
        setLoadingEnabled(true)
    }

    /**
     * Applies one page of results. With refresh=true the page replaces what is shown; otherwise it
     * is appended. A null list changes nothing but still stops both indicators and hides loading.
     */
    private fun displayTempLogs(list: ArrayList<TempLogFileModel>?, refresh: Boolean = false) {

        if (list != null) {
            AppLogger.logScreenEvent("Displaying list of Temp logs", TemperatureLogsFragment::class.java.simpleName, if (list.isNotEmpty()) "it has ${list.size} elements" else "")

            // An empty page stops the pull and load-more indicators, and an empty refreshed page
            // clears the weeks shown. pageNumber stays at the page that came back empty.
            if (list.size == 0) {
                if (refresh) {
                    tempLogWeeks.clear()
                    adapter?.notifyDataSetChanged()
                }
                requireView().findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs).refreshComplete()
                requireView().findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs).loadMoreComplete()
                showContent()
                return
            } else if (refresh) {
                tempLogWeeks.clear()
            }

            // True on the first page and after a refresh has cleared the weeks, so both of these
            // build a new adapter; later pages take the append branch.
            if (tempLogWeeks.isNullOrEmpty()) {

                tempLogWeeks = groupLogsByWeek(list)

                // Without a context the weeks are replaced but no adapter is made.
                context?.let {
                    var newAdapter = adapter == null

                    // A new adapter is needed even when one exists, because tempLogWeeks was just
                    // reassigned and the old adapter still holds the previous list.
                    adapter = TempLogWeekAdapter(it, tempLogWeeks, selectedLogIds, subWayEnabled, this)
                    view?.findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs)?.adapter = adapter

                    // Decorations, the touch listener and the layout manager are set up only when
                    // no adapter has existed since the view was created; adding them on every
                    // refresh would stack duplicate decorations.
                    if (newAdapter) {
                        adapter?.let { stickyHeaderDecoration = StickyHeaderDecoration(it) }
                        view?.findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs)?.let { recyclerView ->
                            stickyHeaderDecoration?.let { recyclerView.addOnItemTouchListener(StickyHeaderTouchListener(recyclerView, it)) }
                        }
                        // Index 0 puts the sticky header decoration ahead of the divider that is
                        // added below.
                        stickyHeaderDecoration?.let { view?.findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs)?.addItemDecoration(it, 0) }
                        view?.findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                        requireView().findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                    }
                }
            } else {
                // The new page is grouped on its own, so its weeks are appended as separate
                // entries and are not merged with weeks already in the list.
                tempLogWeeks.addAll(groupLogsByWeek(list))
                adapter?.notifyDataSetChanged()
                view?.findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs)?.refreshComplete()
            }
        }

        // Also reached when list is null, so the load-more and pull indicators always stop.
        requireView().findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs).loadMoreComplete()
        requireView().findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs).refreshComplete()

        showContent()
    }

    /**
     * Groups dated logs into TempLogWeek entries keyed by week start and leaves out logs whose
     * displayDate is null or empty. Example: three logs, two in one week and one in the week
     * before, give two entries, with the newer week first and its two logs newest first.
     */
    private fun groupLogsByWeek(files: ArrayList<TempLogFileModel>): ArrayList<TempLogWeek> {
        val tempLogWeekMap = HashMap<String, TempLogWeek>()

        val defaultLocale = Locale.getDefault()
        val safeLocale = defaultLocale.posixLocale()

        val originalFormat = java.text.SimpleDateFormat("yyyy-MM-dd", safeLocale)

        // Sorts the caller's list in place, so the result's items list is reordered too. Because
        // the loop below walks the list in this order, the logs inside each week end up newest
        // first.
        files.sortWith(TempLogFileDateComparator())

        // Group by week
        for (file in files) {
            file.displayDate?.let {
                if (!TextUtils.isEmpty(it)) {
                    // A string that SimpleDateFormat cannot parse as "yyyy-MM-dd" throws
                    // ParseException out of this method.
                    val date = originalFormat.parse(it)
                    val startOfWeek = date.startOfWeek()
                    // Logs from the same week give the same start value and so the same key, which
                    // is what merges them into one entry.
                    val weekKey = startOfWeek.toString()

                    var tempLogWeek = tempLogWeekMap[weekKey]

                    if (tempLogWeek != null) {
                        tempLogWeek.files.add(file)
                        tempLogWeekMap[weekKey] = tempLogWeek
                    } else {
                        val ckfiles = arrayListOf<TempLogFileModel>()
                        ckfiles.add(file)
                        tempLogWeekMap[weekKey] = TempLogWeek(
                            ckfiles,
                            startOfWeek,
                            startOfWeek?.endOfWeek()
                        )
                    }
                }
            }
        }

        // HashMap values come in no set order, so the weeks are sorted here by start time, newest
        // first.
        return ArrayList(tempLogWeekMap.values.sortedWith(TempLogWeekStartComparator()))
    }

    /**
     * Returns the live list, not a copy, so later toggles and setSelectionMode(false) change what
     * the caller holds.
     */
    fun getSelectedLogIds(): ArrayList<Int> {
        AppLogger.logScreenEvent("Getting report names...", TemperatureLogsFragment::class.java.simpleName, "")
        return selectedLogIds
    }

    fun isSelectionMode(): Boolean {
        return selectionMode
    }

    /**
     * Both casts throw ClassCastException if the host activity lacks either interface, so the
     * lateinit listeners are set before any other callback uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        parentListener = try {
            activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MvvmFragmentListener")
        }

        listener = try {
            activity as TemperatureLogsFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement TemperatureLogsFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val minRepo = com.bridabex.goops.subventory.SubWayApplication.getAgendaItemRepo()

        // The provider is scoped to this fragment, so it returns the same view model for as long
        // as the fragment lives; the factory with the repository is used only when a view model
        // has to be created.
        viewModel = ViewModelProvider(
            this,
            TempLogViewModelFactory(minRepo)
        ).get(TempLogViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = buildLayout(
            inflater,
            R.layout.fragment_temperature_logs, R.color.white
        )

        // Loading stays visible until a load callback calls showContent.
        showLoading()
        return view
    }

    /**
     * Resets paging and drops the adapter, so a recreated view starts from page 1 and its new
     * RecyclerView gets the decorations again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tempLogWeeks.clear()
        adapter = null
        pageNumber = 1
    }

    /**
     * Reconfigures the host toolbar on every resume; what each parentListener call does is up to
     * the host.
     */
    override fun onResume() {
        super.onResume()

        context?.let {
            parentListener.onSubmitPressed()
            parentListener.onLabelChanged(getString(R.string.select))
            parentListener.onIconChanged(ContextCompat.getDrawable(it, R.drawable.ic_temp_logs_toolbar))
        }

        parentListener.onShowDetails()
        parentListener.onNoteAdded()
        parentListener.onLoadStarted()

        // Compares the device manufacturer with a string resource, ignoring case; on a matching
        // device neither set of action calls below is made.
        if (!Build.MANUFACTURER.contains(getString(R.string.transact), ignoreCase = true)) {
            if (subWayEnabled) {
                parentListener.onSelectAllPressed()
                parentListener.onCopyPressed()
            } else {
                parentListener.onFlagChanged(true)
                parentListener.onRefreshRequested()
                parentListener.onDeletePressed()
                parentListener.onResetPressed()
                parentListener.onNextPressed()
            }
        }

        parentListener.onCountChanged(4)
        parentListener.onRowsChanged(4)
        parentListener.onWidthChanged(4)

        // Leaving selection mode on each resume clears any selected IDs and notifies the listener.
        setSelectionMode(false)
    }

    /**
     * Turns on pull-to-refresh and load-more before the first request, so the list's gestures
     * reach onRefresh and onLoadMore.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentListener.onTitleChanged()

        requireView().findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs).setPullRefreshEnabled(true)

        requireView().findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs).setLoadingMoreEnabled(true)
        requireView().findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs).setLoadingListener(this@TemperatureLogsFragment)

        // The first load uses pageNumber, which is 1 on a new view.
        context?.let {
            viewModel?.loadTempLogs(
                Utilities.getCachedStoreId(it),
                TokenStore.loadSubventoryToken(it).valueData.orEmpty(),
                AppPreferences.getInstance(it).getAppInstanceId(it),
                AppPreferences.getInstance(it).storeNumber,
                DayOfWeekUtils.epochString(),
                formatDateW(java.util.Date()),
                DayOfWeekUtils.epochString(),
                pageNumber.toString(), pageSize.toString()
            )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ result ->

                    showContent()
                    // Only this first load switches to the no-logs layout on a null or empty
                    // result; refresh and load-more go straight to displayTempLogs.
                    if (result.items != null && result.items?.isEmpty() != true) {
                        AppLogger.logScreenEvent("Getting temp logs list...", TemperatureLogsFragment::class.java.simpleName, "There are ${result.items?.size} temp logs")

                        this@TemperatureLogsFragment.view?.findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs)?.visibility =
                            View.VISIBLE
                        this@TemperatureLogsFragment.view?.findViewById<LinearLayout>(R.id.layoutNoTempLogs)?.visibility =
                            View.GONE

                        displayTempLogs(result.items as ArrayList<TempLogFileModel>)
                    } else {
                        this@TemperatureLogsFragment.view?.findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs)?.visibility =
                            View.GONE
                        this@TemperatureLogsFragment.view?.findViewById<LinearLayout>(R.id.layoutNoTempLogs)?.visibility =
                            View.VISIBLE
                    }
                }, { showContent() }).let {
                    // The subscription is handed to addDisposable, like the refresh and load-more
                    // subscriptions.
                    addDisposable(
                        it
                    )
                }
        }
    }

    fun toggleSelectionMode() {
        setSelectionMode(!selectionMode)
    }

    /**
     * Reloads page 1 and replaces the list by calling displayTempLogs with refresh=true. On
     * failure only the pull indicator stops, and the current weeks stay.
     */
    override fun onRefresh() {
        AppLogger.logScreenEvent("Refreshing Temps logs", TemperatureLogsFragment::class.java.simpleName, "")

        context?.let {

            pageNumber = 1

            showLoading()

            viewModel?.loadTempLogs(
                Utilities.getCachedStoreId(it),
                TokenStore.loadSubventoryToken(it).valueData.orEmpty(),
                AppPreferences.getInstance(it).getAppInstanceId(it),
                AppPreferences.getInstance(it).storeNumber,
                DayOfWeekUtils.epochString(),
                formatDateW(java.util.Date()),
                DayOfWeekUtils.epochString(),
                pageNumber.toString(), pageSize.toString()
            )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ result ->

                    displayTempLogs(result.items as ArrayList<TempLogFileModel>, true)

                }, {
                    view?.findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs)?.refreshComplete()
                    showContent()
                }).let {
                    addDisposable(
                        it
                    )
                }
        }
    }

    /**
     * Leaving selection mode empties selectedLogIds, while entering it keeps them. The adapter and
     * listener are told on every call, even when the mode does not change.
     */
    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode

        if (!selectionMode) {
            selectedLogIds.clear()
        }

        adapter?.setEditMode(this.selectionMode)
        listener.onSelectionModeChanged(selectionMode)
    }

    /**
     * The page is raised before the request, so the callbacks run with the page being loaded.
     */
    override fun onLoadMore() {
        AppLogger.logScreenEvent("Loading more Temp Logs", TemperatureLogsFragment::class.java.simpleName, "")

        context?.let {
            pageNumber += 1

            viewModel?.loadTempLogs(
                Utilities.getCachedStoreId(it),
                TokenStore.loadSubventoryToken(it).valueData.orEmpty(),
                AppPreferences.getInstance(it).getAppInstanceId(it),
                AppPreferences.getInstance(it).storeNumber,
                DayOfWeekUtils.epochString(),
                formatDateW(java.util.Date()),
                DayOfWeekUtils.epochString(),
                pageNumber.toString(), pageSize.toString()
            )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ result ->

                    displayTempLogs(result.items as ArrayList<TempLogFileModel>)

                }, {
                    // Undoes the increment so the next load-more asks for the same page again.
                    pageNumber -= 1
                    view?.findViewById<XRecyclerView>(R.id.mRecyclerViewTempLogs)?.loadMoreComplete()
                }).let {
                    addDisposable(
                        it
                    )
                }
        }
    }

    /**
     * A null tempLogId changes nothing, but the count is still reported.
     */
    override fun onSelectionToggled(position: Int, tempLogId: Int?) {
        AppLogger.logScreenEvent("Temperature log selected", TemperatureLogsFragment::class.java.simpleName, "Temp log ID is $tempLogId")

        if (selectedLogIds.contains(tempLogId)) {
            // On ArrayList<Int>, remove with an Int argument removes that value, not the element
            // at that index.
            tempLogId?.let { selectedLogIds.remove(it) }
        } else {
            tempLogId?.let { selectedLogIds.add(it) }
        }
        listener.onSelectionCountChanged(selectedLogIds.size)
    }

    private class TempLogFileDateComparator : Comparator<TempLogFileModel> {
        override fun compare(file1: TempLogFileModel, file2: TempLogFileModel): Int {
            // Newest first: file2 is compared to file1. The "yyyy-MM-dd" strings sort the same as the
            // dates they hold, and a null displayDate sorts after every dated file.
            return compareValues(file2.displayDate, file1.displayDate)
        }
    }

    /**
     * Orders weeks newest first by start time. Weeks without a startDate sort last, because
     * compareValues puts null below any value and the arguments are swapped.
     */
    private class TempLogWeekStartComparator : Comparator<TempLogWeek> {
        override fun compare(week1: TempLogWeek, week2: TempLogWeek): Int {
            return compareValues(
                week2.startDate?.time,
                week1.startDate?.time
            )
        }
    }

    /**
     * The host activity must implement this, as checked in onAttach; it is told when selection
     * mode changes and when the number of selected IDs changes.
     */
    interface TemperatureLogsFragmentListener {
        fun onSelectionModeChanged(selectionMode: Boolean)
        fun onSelectionCountChanged(count: Int)
    }

    companion object
}
