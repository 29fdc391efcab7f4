package app.prepping

import android.content.Context
import android.util.Log
import app.preferences.AppPreferences
import app.prefs2.ChecklistPrefs
import app.util4.HaccpReportSettings
import app.util2.Utilities
import app.util4.formatDateS
import com.bridabex.checklist.persistence.database.ChecklistDatabase
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.interfaces.MainDao
import com.bridabex.goops.database.interfaces.TimerDao
import com.bridabex.goops.database.interfaces.prepping.PreppingCalculationInfoDao
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Utility for purging old data from Room database tables based on age
 * and store-specific preferences.
 *
 * This object provides functions to:
 * - Check if checklist or prepping data of a Store is at least a year old and was not checked in the current week.
 * - Purge old data from checklist and prepping Room tables based on the provided cutoff date.
 * - Update the store expiry date in [AppPreferences] after successful data purge.
 *
 * The database operations are executed on a background thread
 * via [Utilities.runInBackgroundWithCallback].
 *
 * Dependencies: [AppPreferences], [HaccpReportSettings], [Utilities],
 * and Room DAO classes for both checklist and prepping data.
 */
object DataPurger {

    /**
     * Verifies if checklist data is stale for the Store.
     * @param context Application Context
     * @return  True if the data is at least a year old and was not checked in the current week
     */
    private fun isChecklistStale(context: Context, StoreNumber: String?): Boolean {
        // An explicit store number takes precedence over StoreManager; when neither yields one,
        // nothing is treated as stale.
        val prefs = AppPreferences.getInstance(context)
        val storeNumber = StoreNumber ?: StoreManager.getStoreNumber(context)
        if (storeNumber == null)
            return false

        val calendar = Calendar.getInstance()
        // The first day of week is set before WEEK_OF_YEAR is read, so week boundaries follow the
        // configured report week rather than the locale default.
        calendar.setFirstDayOfWeek(HaccpReportSettings.goopsWeekStartIndex)
        calendar.setTimeInMillis(Date().getTime())
        // Hours, minutes and seconds are cleared, but not milliseconds, so the age below is
        // measured from about today's midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val date = calendar.getTime()
        val currentWeekOfYear = calendar.get(Calendar.WEEK_OF_YEAR)

        // A last-seen date in the current week means the store was already checked this week, so
        // the age check is skipped.
        val oldDate = prefs.getStoreLastSeenDate(storeNumber)

        if (oldDate != null) {
            calendar.setTimeInMillis(oldDate.getTime())
            val oldWeekOfYear = calendar.get(Calendar.WEEK_OF_YEAR)
            if (currentWeekOfYear == oldWeekOfYear)
                return false
        }

        val retrievedDate = ChecklistPrefs.getInstance(context).getStoreDate(storeNumber)
        if (retrievedDate != null) {
            val diffInMillis = date.getTime() - retrievedDate.getTime()
            // convert truncates, so 364 days and 23 hours counts as 364 and the data must be a
            // full 365 days old.
            if (TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS) >= 365)
                return true
        }

        // A store with no saved date is never treated as stale.
        return false
    }

    /**
     * Verifies if prepping data is stale for the Store.
     * @param context Application Context
     * @return  True if the data is at least a year old and was not checked in the current week
     */
    private fun isPreppingStale(context: Context, StoreNumber: String?): Boolean {
        val prefs = AppPreferences.getInstance(context)
        val storeNumber = StoreNumber ?: StoreManager.getStoreNumber(context)
        if (storeNumber == null)
            return false

        val calendar = Calendar.getInstance()
        calendar.setFirstDayOfWeek(HaccpReportSettings.goopsWeekStartIndex)
        calendar.setTimeInMillis(Date().getTime())
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val date = calendar.getTime()
        val currentWeekOfYear = calendar.get(Calendar.WEEK_OF_YEAR)

        // Unlike the checklist check, the weekly gate here reads the expiry date, which both
        // purges write after a successful run.
        val oldDate = prefs.getStoreExpiryDate(storeNumber)

        if (oldDate != null) {
            calendar.setTimeInMillis(oldDate.getTime())
            val oldWeekOfYear = calendar.get(Calendar.WEEK_OF_YEAR)
            if (currentWeekOfYear == oldWeekOfYear)
                return false
        }

        // Age is measured from the store's updated date in AppPreferences, not from
        // ChecklistPrefs.
        val retrievedDate = prefs.getStoreUpdatedDate(storeNumber)
        if (retrievedDate != null) {
            val diffInMillis = date.getTime() - retrievedDate.getTime()
            if (TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS) >= 365)
                return true
        }

        return false
    }

    /**
     * The method purges old data from the Room tables related to the checklist.
     *
     * @param context   Application Context
     * @param todayDate The date from which to purge data (older than this date will be deleted)
     * @param storeNumber The Store to purge data
     */
    private fun purgeChecklist(context: Context, todayDate: Date, storeNumber: String?) {
        val StoreNumber = storeNumber ?: StoreManager.getStoreNumber(context)
        if (StoreNumber == null)
            return

        // The staleness check runs on the calling thread, before any background work is queued.
        if (!isChecklistStale(context, StoreNumber))
            return

        Utilities.runInBackgroundWithCallback({
            // Checklist DAOs take the cutoff as a formatted date string rather than epoch millis.
            val todayDateS = formatDateS(todayDate)

            val checklistDatabase = ChecklistDatabase.Companion
            val executionCount = checklistDatabase.getInstance(context).taskExecutionDao().countByDate(todayDateS)
            val inputExecutionCount = checklistDatabase.getInstance(context).taskInputExecutionDao().countByDate(todayDateS)
            val inputFileCount = checklistDatabase.getInstance(context).taskInputExecutionFileDao().countByDate(todayDateS)

            // This table uses a cutoff 35 days earlier than the others
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(todayDate.getTime())
            // 840 hours = 35 × 24; with the cutoff from purgeOldData, history is deleted only when
            // older than 8760 + 840 = 9600 hours, about 400 days.
            calendar.add(Calendar.HOUR, -840)
            val otherDateS = formatDateS(Date(calendar.getTimeInMillis()))

            val assignmentCount = checklistDatabase.getInstance(context).taskUserAssignmentDao().countByDate(otherDateS)

            Log.d(javaClass.simpleName, "purged data size: " + ((executionCount + inputExecutionCount + inputFileCount + assignmentCount)))
        }, { success ->
            Log.d(javaClass.simpleName, "success: " + success)
            // The expiry date is written only when the background block reports success, and the
            // value stored is the cutoff passed in, not the current time.
            if (success) {
                val prefs = AppPreferences.getInstance(context)
                prefs.setStoreExpiryDateValue(todayDate, StoreNumber)
            }
        })
    }

    /**
     * The method purges old data from the Room tables related to the prepping.
     *
     * @param context   Application Context
     * @param todayDate The date from which to purge data (older than this date will be deleted)
     * @param storeNumber The Store to purge data
     */
    private fun purgePrepping(context: Context, todayDate: Date, storeNumber: String?) {
        val StoreNumber = storeNumber ?: StoreManager.getStoreNumber(context)
        if (StoreNumber == null)
            return

        if (!isPreppingStale(context, StoreNumber))
            return

        Utilities.runInBackgroundWithCallback({
            val preppingCalculationInfoDao: PreppingCalculationInfoDao = AppDatabase.Companion.getAppDatabase(context).preppingCalculationInfoDao()
            val preppingRevisionDao: PreppingRevisionDao = AppDatabase.Companion.getAppDatabase(context).preppingRevisionDao()
            val preppingThawingItemDao: PreppingThawingItemDao = AppDatabase.Companion.getAppDatabase(context).preppingThawingItemDao()
            val preppingThawingScheduleDao: PreppingThawingScheduleDao = AppDatabase.Companion.getAppDatabase(context).preppingThawingScheduleDao()
            val unscheduledPreppingDao: UnscheduledPreppingDao = AppDatabase.Companion.getAppDatabase(context).unscheduledPreppingDao()
            val timerDao: TimerDao = AppDatabase.Companion.getAppDatabase(context).timerDao()
            val agendaDao: MainDao = AppDatabase.Companion.getAppDatabase(context).agendaDao()
            val todayDateS = formatDateS(todayDate)
            val time = todayDate.getTime()

            // The schedule keys are read once and reused, so thawing items and their schedules are
            // deleted with the same key set, items first.
            val preppingThawingSchedules = preppingThawingScheduleDao.getSchedulesBeforeDate(todayDateS).orEmpty().distinct()
            // Items are also matched against unscheduled keys older than the cutoff, limited to
            // this store.
            val thawingItemCount = preppingThawingItemDao.deletePreppingThawingItems(preppingThawingSchedules,
                    unscheduledPreppingDao.getUnscheduledKeysBeforeDate(time).distinct(), StoreNumber)
            val thawingScheduleCount = preppingThawingScheduleDao.deleteSchedulesByKeys(preppingThawingSchedules)

            // Schedule tables compare against the date string; the calculation, revision and timer
            // tables below compare against epoch millis.
            val nBakingRetardingScheduleCount = agendaDao.deleteNBakingRetardingSchedulesBeforeDate(todayDateS)
            val bakingRetardingScheduleCount = agendaDao.deleteBakingRetardingSchedulesBeforeDate(todayDateS)
            val bakingCalculationCount = agendaDao.deleteNewBakingCalculationInfoArrayBeforeDate(time)
            val bakingRevisionCount = agendaDao.deleteBakingRetardingSettingsRevisionBeforeDate(time)

            val preppingRevisionCount = preppingRevisionDao.deletePreppingSettingsRevisionBeforeDate(time)
            val preppingCalculationCount = preppingCalculationInfoDao.deletePreppingCalculationInfoBeforeDate(time)
            val timerCount = timerDao.deleteTimerBeforeDate(time)

            Log.d(javaClass.simpleName, "purged data size: " + (thawingItemCount + thawingScheduleCount + nBakingRetardingScheduleCount + bakingRetardingScheduleCount + bakingCalculationCount + bakingRevisionCount + preppingRevisionCount + preppingCalculationCount + timerCount))
        }, { success ->
            Log.d(javaClass.simpleName, "success: " + success)
            if (success) {
                val prefs = AppPreferences.getInstance(context)
                // Writes the same expiry key as purgeChecklist, so whichever purge finishes last
                // sets the value.
                prefs.setStoreExpiryDateValue(todayDate, StoreNumber)
            }
        })
    }

    /**
     * The method purges old data from the Room tables related to the checklist and prepping.
     *
     * @param context   Application Context
     * @param storeNumber The Store to purge data
     */
    fun purgeOldData(context: Context, storeNumber: String?) {
        val todayDate = Date()
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(todayDate.getTime())
        // HOUR is added as elapsed time: 365 × 24 = 8760 hours back, which lands one calendar day
        // later than the same date a year ago when a 29 February lies in between.
        calendar.add(Calendar.HOUR, -((365 * 24)))
        val date = Date(calendar.getTimeInMillis())

        // Prepping and checklist are gated and purged independently, so one may run while the
        // other is skipped.
        purgePrepping(context, date, storeNumber)
        purgeChecklist(context, date, storeNumber)
    }
}
