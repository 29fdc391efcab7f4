/*
 * Shows one week of prepping/thawing schedule rows in a list with a sticky header, and lets the
 * user step a week forward or back, open the daily view, or start a row. onViewCreated takes the
 * date argument, or the current time if there is none, and calls loadSchedules. That gets the
 * week's rows and a scroll position from PreppingScheduler, then subscribes to two view-model
 * count streams; every emission reaches the main thread and forces refreshList, which rebuilds the
 * adapter in populateSchedule. selectedDate, calendar, scheduleList, scrollPosition and
 * scheduleCounts are shared by the loaders, the week buttons and the row listener. onAttach and
 * onCreate must run first, because later callbacks use the listener and DAOs they set.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.PreppingWeeklyAdapter
import app.util4.StickyHeaderDecoration
import app.format.LabelFormats
import app.prepping2.AddEditPreppingSettingFragment
import app.prepping2.ErrorReportingFragment
import app.util2.AppLogger
import app.prepping.PreppingScheduler
import app.prepping.StoreManager
import app.util4.PreppingStatus
import app.util2.Utilities
import app.util4.formatDateR
import app.util4.posixLocale
import app.viewmodel.PreppingThawingViewModel
import app.viewmodel.factory.PreppingThawingViewModelFactory

import com.bridabex.goops.Loading.LoadingFragment
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.entity.PreppingThawingScheduleCount
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R

import java.util.Calendar
import java.util.Date
import java.util.Locale

class PreppingThawingWeeklyScheduleFragment : LoadingFragment(), View.OnClickListener {
    private var scheduleAdapter: PreppingWeeklyAdapter? = null
    private var viewModel: PreppingThawingViewModel? = null
    /**
     * Set in onAttach; onResume and onViewCreated read it, and reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentListener: ErrorReportingFragment.ActionListener
    private var scheduleList: ArrayList<PreppingThawingScheduleModel> = ArrayList()
    /**
     * The second value of PreppingScheduler.getWeeklySchedule; it goes to the adapter and sets the
     * first scroll, and week navigation does not update it.
     */
    private var scrollPosition: Int = 0
    /**
     * Any day of the shown week; the week buttons move it by whole weeks, so its weekday stays the
     * same.
     */
    private var selectedDate: Date? = null
    /**
     * Both count streams append to this list, and only loadSchedules clears it.
     */
    private var scheduleCounts : ArrayList<PreppingThawingScheduleCount> = ArrayList()
    /**
     * Both DAOs are set in onCreate only when a context exists; the row listener and
     * InsertScheduleAction use them.
     */
    private lateinit var preppingRevisionDao: PreppingRevisionDao
    private lateinit var preppingThawingScheduleDao: PreppingThawingScheduleDao
    /**
     * The same object serves week navigation, becomes the adapter's currentWeekCalendar and is
     * passed to showPreppingFragment; its initial time is the fallback for selectedDate.
     */
    private var calendar : Calendar = Calendar.getInstance()

    companion object {
        // The date is stored as a Serializable under "ARGUMENT_DATE", the key onViewCreated reads
        // back.
        fun newInstance(myDate: Date) : PreppingThawingWeeklyScheduleFragment = PreppingThawingWeeklyScheduleFragment().apply { arguments = Bundle().apply { putSerializable("ARGUMENT_DATE", myDate) } }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement ErrorReportingFragment.ActionListener, and the cast
            // error is rethrown with the activity in its message.
            parentListener = activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MvvmFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { preppingRevisionDao = AppDatabase.getAppDatabase(it).preppingRevisionDao() }
        context?.let { preppingThawingScheduleDao = AppDatabase.getAppDatabase(it).preppingThawingScheduleDao() }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return buildLayout(layoutInflater, R.layout.fragment_prepping_thawing_weekly_schedule, R.color.white)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen repeats these host calls in
        // this fixed order.
        with(parentListener) {
            onSubmitPressed()
            onCodeEntered(resources.getString(R.string.prepping_printing_labels))
            onCancelPressed()
            onLabelChanged(resources.getString(R.string.unscheduled))
            onCountChanged(10)
            onNoteAdded()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentListener.onTitleChanged()
        view.findViewById<LinearLayout>(R.id.previousWeekButton).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.nextWeekButton).setOnClickListener(this)
        view.findViewById<TextView>(R.id.dailyButton).setOnClickListener(this)

        // Scoped to this fragment, with the factory supplying the repository from
        // SubWayApplication.getPreppingRepo().
        viewModel = ViewModelProviders.of(this, PreppingThawingViewModelFactory(SubWayApplication.getPreppingRepo())).get(PreppingThawingViewModel::class.java)

        // A missing argument casts to null, which the next check replaces with the calendar's
        // current time.
        selectedDate = arguments?.getSerializable("ARGUMENT_DATE") as Date?
        if (selectedDate == null) {
            selectedDate = calendar.time
        }

        // Called last because it needs both viewModel and selectedDate set.
        loadSchedules()
    }

    /**
     * A forced call with a context builds a new adapter, decoration, listener and scroll. Any
     * other call only passes scrollPosition and the flag to the existing adapter and redraws it,
     * and it does nothing before the first adapter exists.
     */
    private fun refreshList(force:Boolean) {
        if (force && context != null) {
            populateSchedule()
        } else {
            scheduleAdapter?.let { adapter ->
                adapter.setCurrentSession(scrollPosition, force)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The ids of the week's rows, taken from uniqueId, key both count queries; a null store number
     * becomes an empty string.
     */
    private fun loadSchedules() {
        context?.let {
            selectedDate?.let { selectedDate ->
                val result = PreppingScheduler.getWeeklySchedule(it, selectedDate)
                scheduleList = result.first
                scrollPosition = result.second

                scheduleCounts.clear()
                val ids = arrayListOf<String>()
                scheduleList.forEach {
                    ids.add(it.uniqueId)
                }

                addDisposable(viewModel?.let {vm ->
                    vm.loadScheduleCounts(ids, StoreManager.getStoreNumber(it) ?:"")?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe({
                        // The unchecked cast needs the emitted list to be an ArrayList; the counts
                        // are appended and the whole list is rebuilt.
                        scheduleCounts.addAll(it as ArrayList<PreppingThawingScheduleCount>)
                        refreshList(true)
                    }, ErrorHandler::onError)
                })

                // This stream keeps emitting after the first load, so each later emission appends
                // more counts and forces another rebuild.
                addDisposable(viewModel?.let {vm ->
                    vm.observeScheduleCounts(ids, StoreManager.getStoreNumber(it) ?:"")?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe {
                        scheduleCounts.addAll(it as ArrayList<PreppingThawingScheduleCount>)
                        refreshList(true)
                    }
                })
            }
        }
    }

    private fun populateSchedule() {
        context?.let {
            AppLogger.logScreenEvent(
                "Populating Prepping/Thawing schedule...",
                "Daily Prepping/Thawing schedule",
                ""
            )

            // cal is a separate Calendar holding selectedDate, handed to the new adapter.
            val cal = Calendar.getInstance()
            cal.time = selectedDate

            // The fourth argument is true only when selectedDate and the current time format to
            // the same string through formatDateR.
            scheduleAdapter = PreppingWeeklyAdapter(it, scheduleList, scrollPosition, selectedDate?.formatDateR() == Calendar.getInstance(Locale.getDefault().posixLocale()).time.formatDateR(), scheduleCounts, cal)
            val layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            // The decoration is built around the new adapter, which is why each rebuild replaces
            // the old one below.
            val itemDecoration = StickyHeaderDecoration(scheduleAdapter)
            requireView().findViewById<RecyclerView>(R.id.weeklyScheduleList).layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.weeklyScheduleList).adapter = scheduleAdapter
            // Each forced refresh brings a new header decoration: the one before goes, else every
            // one keeps the header's room above the list and the header is drawn that much lower.
            requireView().findViewById<RecyclerView>(R.id.weeklyScheduleList).let { if (it.itemDecorationCount > 0) it.removeItemDecorationAt(0) }
            requireView().findViewById<RecyclerView>(R.id.weeklyScheduleList)
                .addItemDecoration(itemDecoration, 0)

            scheduleAdapter?.let { adapter ->
                adapter.setListener(object :
                    PreppingWeeklyAdapter.StartPreppingListener {
                    override fun onStartPrepping(
                        position: Int,
                        model: PreppingThawingScheduleModel,
                        status: PreppingStatus
                    ) {
                        AppLogger.logScreenEvent(
                            "Click on " + model.type, "Weekly Prepping Schedule",
                            "[ID = " + model.id + "]"
                        )

                        // A new record is built on every row click.
                        val prepSchedule =
                            PreppingThawingSchedule()
                        prepSchedule.createdDateLong = Date().time
                        // day is set only when the row has a date;
                        // PreppingScheduler.getWeekdayDate maps that number to a date in
                        // selectedDate's week.
                        selectedDate?.let { date ->
                            scheduleList.get(position).date?.let { day ->
                                prepSchedule.day = PreppingScheduler.getWeekdayDate(
                                    day.toInt(), date).formatDateR()
                            }
                        }
                        prepSchedule.key = scheduleList[position].uniqueId
                        // scheduledStartDate is the day of the click, not the row's weekday; the
                        // start time is 0 and the end time is null.
                        prepSchedule.scheduledStartDate = Date().formatDateR()
                        prepSchedule.startTimeLong = 0L
                        prepSchedule.endTimeLong = null
                        prepSchedule.updatedDateLong = Date().time
                        // The sync status comes from Utilities.getSyncStatus with 0, and the store
                        // number falls back to an empty string.
                        prepSchedule.syncStatus = Utilities.getSyncStatus(it, 0)
                        prepSchedule.storeNumber = StoreManager.getStoreNumber(it) ?: ""

                        AppDatabase.getAppDatabase(it).agendaDao()
                        // The revision is looked up on the click thread by store number and the
                        // row's revisionKey (empty if null); the key is null when nothing is
                        // found.
                        prepSchedule.revisionKey = preppingRevisionDao.getPreppingRevision(StoreManager.getStoreNumber(it) ?: "",
                            scheduleList.get(position).revisionKey ?: "")?.key

                        // Only rows whose unscheduled is null get a schedule record. The insert is
                        // queued through Utilities.runInBackground rather than run here.
                        if(model.unscheduled == null) {
                            Utilities.runInBackground(InsertScheduleAction(this@PreppingThawingWeeklyScheduleFragment, prepSchedule))
                        }

                        AppLogger.logScreenEvent(
                            "Starting prepping/thawing...",
                            "Daily Prepping Schedule",
                            ""
                        )
                        if(model.activity == LabelFormats.preppingLabel) {
                            (activity as SubOpsMainActivity).showPreppingFragment("Prepping", scheduleList.get(position), status, calendar)
                        } else {
                            (activity as SubOpsMainActivity).showPreppingFragment("Prepping", scheduleList.get(position), status, calendar)
                        }
                    }
                })

                // A positive position scrolls to the row before it, so 5 scrolls to 4 while 0
                // stays at 0 and the index never goes negative.
                if (scrollPosition > 0) {
                    requireView().findViewById<RecyclerView>(R.id.weeklyScheduleList)
                        .scrollToPosition(scrollPosition - 1)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.weeklyScheduleList)
                        .scrollToPosition(scrollPosition)
                }
            }
            // Called after the adapter and scroll are set.
            showContent()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the daily view for the same date; the host must be SubOpsMainActivity or the
            // cast throws.
            R.id.dailyButton -> selectedDate?.let { (activity as SubOpsMainActivity).onDateSelected(it) }
            R.id.nextWeekButton -> {
                context?.let {
                    // Moving by WEEK_OF_YEAR adds seven days, so a Wednesday the 10th becomes
                    // Wednesday the 17th.
                    calendar.time = selectedDate
                    calendar.add(Calendar.WEEK_OF_YEAR, 1)
                    selectedDate = calendar.time
                    // The list is changed in place rather than replaced, and the adapter gets the
                    // same calendar object.
                    scheduleList.clear()
                    scheduleAdapter?.currentWeekCalendar = calendar

                    selectedDate?.let {date ->
                        val result = PreppingScheduler.getWeeklySchedule(it, date)
                        scheduleList.addAll(result.first)
                        // The rebuild is forced only when the new date formats as today; otherwise
                        // the adapter is redrawn with the old scrollPosition, because
                        // result.second is not stored.
                        refreshList(date.formatDateR() == Calendar.getInstance(Locale.getDefault().posixLocale()).time.formatDateR())
                        scheduleAdapter?.notifyDataSetChanged()
                    }
                    AppLogger.logScreenEvent("Click on next week [nextWeek]","Weekly Prepping/Thawing Schedule","")
                }
            }
            R.id.previousWeekButton -> {
                context?.let {
                    calendar.time = selectedDate
                    // This mirrors nextWeekButton but subtracts seven days, so the 10th becomes
                    // the 3rd.
                    calendar.add(Calendar.WEEK_OF_YEAR, -1)
                    selectedDate = calendar.time
                    scheduleList.clear()
                    scheduleAdapter?.currentWeekCalendar = calendar

                    selectedDate?.let {date ->
                        val result = PreppingScheduler.getWeeklySchedule(it, date)
                        scheduleList.addAll(result.first)
                        refreshList(date.formatDateR() == Calendar.getInstance(Locale.getDefault().posixLocale()).time.formatDateR())
                        scheduleAdapter?.notifyDataSetChanged()
                    }
                    AppLogger.logScreenEvent("Click on previous week [previousWeek]","Weekly Prepping/Thawing Schedule","")
                }
            }
        }
    }

    object ErrorHandler {
        // Errors while loading the schedule counts are ignored.
        fun onError(error: Throwable) {
        }
    }

    /**
     * The dialog is shown on childFragmentManager with an empty tag.
     */
    fun showAddEditDialog() {
        AppLogger.logScreenEvent("Showing add/edit prepping dialog...", "Prepping Weekly Schedule", "")
        val addPreppingFragment = AddEditPreppingSettingFragment()
        addPreppingFragment.show(childFragmentManager, "")
    }

    /**
     * Despite its name, context holds the fragment; invoke inserts the record through its
     * preppingThawingScheduleDao, so onCreate must have set it, and the insert runs on whatever
     * thread Utilities.runInBackground uses.
     */
    class InsertScheduleAction(private val context: PreppingThawingWeeklyScheduleFragment, private var prepSchedule : PreppingThawingSchedule) : (() -> Unit) {
        override fun invoke() {
            context.preppingThawingScheduleDao.insertPreppingThawingSchedule(prepSchedule)
        }
    }
}
