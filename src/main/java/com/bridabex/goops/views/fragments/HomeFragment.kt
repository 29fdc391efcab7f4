/*
 * Shows a grid of the modules the fetched configuration enables and keeps a running prep time on
 * one of them. On every resume ConfigLoadCallback stores the configuration and calls
 * startLicensingLoad. That method builds the menu items, sets the timer constants and runs
 * PreppingStatusLookup on an IO thread. The lookup writes timerState and totalTime on the
 * fragment, and startTimer then reads them on the main thread to start a PreppingCountDownTimer.
 * Each tick advances totalTime, updates the remaining time and recreates the adapter through
 * rebuildMenu, so the fragment's fields are the state shared by the lookup, the timer and the
 * menu.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.HomeMenuAdapter
import app.prepping.LicensingConfigManager
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import com.bridabex.subops.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.bridabex.goops.configuration.ConfigurationModel
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.entity.MenuHomeModel
import app.prepping.ConfigurationRepository.ConfigurationManager
import app.prepping.ModuleRegistry
import app.prepping.PreppingScheduler
import java.util.Date
import app.util4.ConfigFileStore
import app.util4.PreppingStatus
import app.util4.PreppingThawingState
import app.util2.AppLogger
import com.bridabex.goops.views.activities.SubOpsMainActivity

/**
 * The home screen's module menu (phone list): a grid of the modules the configuration enables, with the
 * prepping module counting down the open prep window of the current schedule.
 */
class HomeFragment : Fragment(), HomeMenuAdapter.MenuListener {
    private var countDownTimer: CountDownTimer? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the status lookup subscription; onDestroyView clears it so a late lookup result cannot
     * start a timer for a destroyed view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Prep window length in hours, multiplied by hourMillis; null counts as zero.
     */
    private var prepTimerValue: Int? = null
    /**
     * Zero until startLicensingLoad sets it, so any window computed before then is zero long.
     */
    private var hourMillis = 0L
    /**
     * onTick adds this to totalTime, so elapsed time follows the tick count rather than the clock.
     */
    var tickIntervalMillisValue = 0L
    /**
     * Milliseconds since the last completed item of the running schedule, or null when no prep
     * window is open.
     */
    private var totalTime: Long? = null
    /**
     * Written by the lookup off the main thread and read by startTimer and the timer callbacks.
     */
    private var timerState: PreppingThawingState = PreppingThawingState.Idle()
    private var configuration: ConfigurationModel? = null
    /**
     * Null until the licensing callback builds it; rebuildMenu does nothing while it is null.
     */
    private var menuItems: ArrayList<MenuHomeModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home_items, container, false)
        recyclerView = view.findViewById(R.id.recyclerViewHomeItems)
        return view
    }

    /** The configuration is fetched again on every resume; licensing and the menu follow it. */
    override fun onResume() {
        super.onResume()
        val ctx = context ?: return
        LicensingConfigManager(ctx).loadConfiguration(ConfigLoadCallback(ctx, this))
    }

    override fun onDestroyView() {
        stopTimer()
        // clear rather than dispose keeps the container usable for the next view's subscriptions.
        disposables.clear()
        recyclerView = null
        super.onDestroyView()
    }

    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /** Shows the menu items in registry order; the adapter gets the running prep time in minutes (-1 when none). */
    fun rebuildMenu() {
        val ctx = context ?: return
        val items = menuItems ?: return
        // Sorts in place, so menuItems itself keeps registry order for later rebuilds.
        items.sortWith(MenuPositionComparator())
        // Integer division truncates: a totalTime of 1,801,000 ms gives 30.
        val adapter = HomeMenuAdapter(ctx, items, this, totalTime?.let { it / 60_000L } ?: -1L)
        // A new adapter and layout manager are set on every call, including once per timer tick.
        recyclerView?.layoutManager = adapter.createLayoutManager()
        recyclerView?.adapter = adapter
    }

    /**
     * Fetches the licensing info, builds the menu from the enabled modules of the configuration,
     * then looks up the prepping status off the main thread and starts the countdown.
     */
    fun startLicensingLoad(context: Context) {
        LicensingConfigManager(context).fetchLicensingInfo(LicensingInfoCallback { result ->
            result.second?.let { Log.e("error", it) }
            val model = configuration ?: return@LicensingInfoCallback
            menuItems = ArrayList(SubOpsMainActivity.moduleSections(model).filter { it.third == true }
                .map { MenuHomeModel(it.second, false, it.first) })
            rebuildMenu()
            // These must be set before the lookup runs, since it computes the window from
            // prepTimerValue and hourMillis.
            prepTimerValue = UserDefaultManager.preppingTimer
            hourMillis = 3_600_000L
            tickIntervalMillisValue = 1_000L
            // Without a store number the menu shows, but no status lookup or countdown starts.
            val storeNumber = StoreManager.getStoreNumber(context) ?: return@LicensingInfoCallback
            // The store number is passed as the lookup's employeeName; the emitted state is
            // ignored and startTimer reads timerState from the fragment instead.
            disposables.add(Observable.fromCallable(PreppingStatusLookup(context, this, storeNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ startTimer() }, PrintErrorHandler))
        })
    }

    /** Counts down the rest of the prep window; only an InProgress state has one. */
    private fun startTimer() {
        // Cancels any running timer first so repeated lookups never leave two timers ticking.
        stopTimer()
        val state = timerState as? PreppingThawingState.InProgress ?: return
        // With timeLeft 5,400,000 and a 1,000 ms interval, the timer ticks about every second for
        // 90 minutes.
        countDownTimer = PreppingCountDownTimer(state.timeLeft, this, tickIntervalMillisValue).start()
        rebuildMenu()
    }

    override fun onMenuItemSelected(menuItem: MenuHomeModel) {
        AppLogger.logScreenEvent("Click on ${ModuleRegistry.getModuleName(menuItem.menuPosition)}", HomeFragment::class.java.simpleName, "")
        (activity as? SubOpsMainActivity)?.openModule(menuItem.menuPosition)
    }

    override fun onUpgradeRequired() {
        AppLogger.logScreenEvent("Module not licensed", HomeFragment::class.java.simpleName, "")
        (activity as? SubOpsMainActivity)?.onUpgradeRequired()
    }

    override fun onOfflineAction() {
        // Only logs; no module is opened.
        AppLogger.logScreenEvent("Module needs a connection", HomeFragment::class.java.simpleName, "")
    }

    /**
     * Drives the countdown by changing the fragment's fields; onDestroyView cancels it through
     * stopTimer.
     */
    private class PreppingCountDownTimer(
        millisInFuture: Long,
        private val fragment: HomeFragment,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            // Clearing totalTime first makes the rebuilt adapter get -1, so the menu stops showing
            // a running time.
            fragment.totalTime = null
            fragment.stopTimer()
            fragment.rebuildMenu()
            fragment.timerState = PreppingThawingState.Idle()
        }

        override fun onTick(millisUntilFinished: Long) {
            val elapsed = fragment.totalTime
            // Elapsed time grows by one interval per tick; a null totalTime stays null and ends
            // the tick early.
            fragment.totalTime = elapsed?.plus(fragment.tickIntervalMillisValue)

            val elapsedValue = fragment.totalTime ?: return
            // Example: 2 hours gives 7,200,000; with totalTime 1,801,000 this leaves 5,399,000 ms.
            val durationMillis = (fragment.prepTimerValue ?: 0) * fragment.hourMillis - elapsedValue

            val inProgressState = fragment.timerState as? PreppingThawingState.InProgress ?: return
            // Only the state's remaining time changes; the CountDownTimer keeps its own schedule.
            inProgressState.timeLeft = durationMillis
            // Only items at menuPosition 1 carry the running time.
            fragment.menuItems
                ?.filter { it.menuPosition == 1 }
                ?.forEach { it.runningTimeInMilliseconds = fragment.totalTime }

            fragment.rebuildMenu()
        }
    }

    private class PreppingStatusLookup(
        private val context: Context,
        private val fragment: HomeFragment,
        private val employeeName: String
    ) : Function0<PreppingThawingState> {
        /**
         * Returns the first recorded schedule, by start time, that is started, not ended, has
         * unfinished items and whose last completion lies inside the prep window; otherwise Idle.
         */
        override fun invoke(): PreppingThawingState {
            val now = Date()
            val db = AppDatabase.getAppDatabase(context)
            val schedules = PreppingScheduler.getPreppingSchedule(
                context,
                now,
                PreppingScheduler.buildProductData(context)
            ).first

            // A recorded schedule only counts if it is also among the schedules returned for now.
            val schedulesByKey = schedules.associateBy { it.uniqueId }
            // A null DAO result becomes an empty list, so the state ends Idle.
            val recordedSchedules = db.preppingThawingScheduleDao()
                .fetchPreppingThawingSchedulesByKeys(schedules.map { it.uniqueId })
                ?.filter { it.startTimeLong != null }
                ?.sortedWith(StartTimeComparator()) ?: emptyList()

            // Reset before the loop so a stale InProgress state never survives a lookup that finds
            // nothing.
            fragment.timerState = PreppingThawingState.Idle()
            fragment.totalTime = null

            for (schedule in recordedSchedules) {
                val startTime = schedule.startTimeLong
                val endTime = schedule.endTimeLong
                val key = schedule.key

                if (endTime != null || startTime == null || key == null) continue

                val items = db.preppingThawingItemDao().getAllPreppingThawingItem(key, employeeName)
                // An empty item list also passes all, so such a schedule is skipped.
                if (items.all { it.isCompleted }) continue

                // The sort is ascending, so this takes the item with the largest completion time.
                val lastCompletedItem = items
                    .filter { it.completedTimeLong != null }
                    .sortedWith(CompletedTimeComparator())
                    .lastOrNull() ?: continue

                // Elapsed time is measured from the most recent completion, not from the
                // schedule's start.
                val lastCompletedTime = lastCompletedItem.completedTimeLong ?: 0L
                val elapsedSinceCompletion = now.time - lastCompletedTime
                // With no prep timer value the window is zero, and only a negative elapsed time
                // passes the check below.
                val activeDuration = (fragment.prepTimerValue ?: 0) * fragment.hourMillis

                if (elapsedSinceCompletion < activeDuration) {
                    val matchingSchedule = schedulesByKey[key]
                    if (matchingSchedule != null) {
                        // Example: 2 hours and a completion 30 minutes ago give totalTime
                        // 1,800,000 and timeLeft 5,400,000.
                        fragment.totalTime = elapsedSinceCompletion
                        val timeLeft = (fragment.prepTimerValue ?: 0) * fragment.hourMillis - elapsedSinceCompletion
                        fragment.timerState = PreppingThawingState.InProgress(
                            timeLeft,
                            matchingSchedule,
                            PreppingStatus.InProgressStatus
                        )
                        return fragment.timerState
                    }
                }
            }

            return fragment.timerState
        }

        private class StartTimeComparator : Comparator<PreppingThawingSchedule> {
            override fun compare(first: PreppingThawingSchedule, second: PreppingThawingSchedule): Int {
                // Nulls are filtered out before this sort runs.
                return compareValues(first.startTimeLong, second.startTimeLong)
            }
        }

        private class CompletedTimeComparator : Comparator<PreppingThawingItem> {
            override fun compare(first: PreppingThawingItem, second: PreppingThawingItem): Int {
                // A missing completion time sorts as 0, the earliest.
                return compareValues(first.completedTimeLong ?: 0L, second.completedTimeLong ?: 0L)
            }
        }
    }

    class ConfigLoadCallback(
        private val context: Context,
        private val fragment: HomeFragment
    ) : LicensingConfigManager.ConfigurationListener {
        override fun onError(errorMessage: String?) {
            // Only logs; the menu is left as it is.
            Log.e("error", errorMessage)
        }

        override fun onSuccess(responseModel: ConfigurationModel?) {
            val applied = ConfigurationManager.getConfiguration(context, responseModel)
            // When the response applies, its configuration replaces the fragment's and the menu
            // load starts.
            if (applied.first) {
                fragment.configuration = applied.second
                fragment.startLicensingLoad(context)
            } else if (ConfigFileStore.hasGoOpsConfiguration(context) || !TextUtils.isEmpty(
                    ConfigFileStore.readGoOpsConfiguration(context)
                )
            ) {
                fragment.configuration = ConfigurationManager.getStoredConfiguration(context)
                val decrypted = ConfigurationManager.getConfiguration(context, responseModel)
                if (decrypted.first) {
                    fragment.startLicensingLoad(context)
                }
            }
        }
    }

    /**
     * Used for lookup failures: the stack trace is printed and no timer starts.
     */
    private object PrintErrorHandler : (Throwable?) -> Unit {
        override fun invoke(e: Throwable?) {
            e?.printStackTrace()
        }
    }

    private object PrintFailureHandler : (Throwable?) -> Unit {
        override fun invoke(e: Throwable?) {
            e?.printStackTrace()
        }
    }

    private object IgnoreErrorHandler : (Throwable?) -> Unit {
        override fun invoke(e: Throwable?) {}
    }

    private object IgnoreResultHandler : (Void?) -> Unit {
        override fun invoke(result: Void?) {}
    }

    private object PrintExceptionHandler : (Throwable?) -> Unit {
        override fun invoke(e: Throwable?) {
            e?.printStackTrace()
        }
    }

    private class MenuPositionComparator : Comparator<MenuHomeModel> {
        /**
         * Orders items by the registry's sort order for their menuPosition; compareValues puts
         * null before any value.
         */
        override fun compare(o1: MenuHomeModel, o2: MenuHomeModel): Int {
            return compareValues(
                ModuleRegistry.getModuleSortOrder(o1.menuPosition),
                ModuleRegistry.getModuleSortOrder(o2.menuPosition)
            )
        }
    }
}
