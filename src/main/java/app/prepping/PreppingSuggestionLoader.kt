package app.prepping

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.util2.ProgressDialogManager
import app.preferences.AppPreferences
import app.util4.DayOfWeekUtils
import app.util4.HaccpReportSettings
import inventory.core.addDays
import app.viewmodel.startOfDay
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.subops.R
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object PreppingSuggestionLoader {
  /**
   * Set when a fetch starts and cleared only in finish, so overlapping refreshIfNeeded calls are
   * dropped until the current fetch ends.
   */
  private var refreshInProgress = false

  private fun finish(onDone: (String?) -> Unit, error: String?) {
    // The callback runs before the flag is cleared, so a refresh requested from inside it returns
    // early.
    onDone(error)
    refreshInProgress = false
    ProgressDialogManager.getInstance().dismiss()
  }

  /**
   * Constructs 12 weekly date ranges going back from the week containing the given Date or "now"
   */
  fun buildWeekRanges(date: Date? = null): ArrayList<HashMap<String, Any>> {
    // Used as a Calendar.DAY_OF_WEEK value, so 1 is Sunday and 7 is Saturday.
    val weekStartIndex = HaccpReportSettings.goopsWeekStartIndex
    val weekRanges: ArrayList<HashMap<String, Any>> = ArrayList()
    val c = Calendar.getInstance()
    c.firstDayOfWeek = weekStartIndex
    c.time = (date ?: Date()).startOfDay()
    val dayOfWeek = c[Calendar.DAY_OF_WEEK]

    // move the calendar to the first day of the week
    if (dayOfWeek != weekStartIndex) {
      // if day of week is less that the start of the week, then subtract 7 days to keep
      // the date in the past
      c.add(Calendar.DAY_OF_YEAR, -dayOfWeek + weekStartIndex - if (dayOfWeek < weekStartIndex) 7 else 0)
    }

    // With a Monday (2) week start, a Sunday (1) moves -1 + 2 - 7 = -6 days and a Wednesday (4)
    // moves -2 days, both landing on the Monday at or before the date.
    val start = c.time

    // generate 7 days starting from the first day of the week
    val weekDates = ArrayList<Date>()
    for (i in 0..6) {
      weekDates.add(addDays(start, i))
    }

    val yyyyMMdd = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    // The first range runs from 8 days before the week start to the day before it. With a Monday
    // start, that is the Sunday two weeks back through the previous Sunday.
    var fromDate = addDays(weekDates[0], -8)
    var toDate = addDays(weekDates[weekDates.size - 1], -7)

    var week = HashMap<String, Any>()
    // Both ends are midnight, and the time part uses dashes, as in yyyy-MM-ddT00-00-00.
    week["fromDate"] = yyyyMMdd.format(fromDate) + "T00-00-00"
    week["toDate"] = yyyyMMdd.format(toDate) + "T00-00-00"
    weekRanges.add(week)

    // add 11 more weeks, each one week earlier than the previous
    for (i in 0..10) {
      week = HashMap()
      fromDate = addDays(fromDate, -7)
      toDate = addDays(toDate, -7)
      week["fromDate"] = yyyyMMdd.format(fromDate) + "T00-00-00"
      week["toDate"] = yyyyMMdd.format(toDate) + "T00-00-00"
      weekRanges.add(week)
    }
    return weekRanges
  }

  /**
   * Determines if the predictions have expired or not
   */
  private fun needsRefresh(context: Context): Boolean {
    // Without a store number, a settings file or an enabled prepping license, nothing is
    // refreshed. A null comingSoon counts as not yet available.
    val storeNumber = StoreManager.getStoreNumber(context)
      ?: return false
    val license = LicensingInfo.getLicenses(context)
    return when {
      !PreppingScheduler.hasSettingsFile(context) -> false
      // no need to continue if prepping is not activated
      !(license?.prepping?.enabled ?: false) ||
          !(license?.prepping?.comingSoon == false) ||
          (license?.prepOnlyLicense == true && UserDefaultManager.preppingSuggestionsDisabled) -> false
      else -> {
        // A store with no stored modified date always needs a refresh. Otherwise a refresh is due
        // once that date falls outside the window built from the two week-start settings.
        val modifiedDate = AppPreferences.getInstance(context).getStoreModifiedDate(storeNumber)
          ?: return true
        !DayOfWeekUtils.isBetween(modifiedDate,
        DayOfWeekUtils.getPreviousDay(HaccpReportSettings.goopsWeekStartIndex),
        DayOfWeekUtils.getNextDay(HaccpReportSettings.subwayWeekStartIndex))
      }
    }
  }

  /**
   * Fetches the prepping settings and, when needed, rebuilds and saves the prep schedule
   */
  private fun fetchPredictions(activity: FragmentActivity, context: Context, onDone: (String?) -> Unit) {
    // Every path below ends in finish, which clears this flag and dismisses the dialog.
    refreshInProgress = true
    PreppingScheduler.fetchPreppingSettings(false, null, true, context) { exception, etag, _ ->
      when {
        // an error, or an etag other than the stored one, ends the refresh without updating
        exception != null || (etag != null && etag != AppPreferences.getInstance(context).prepSettingsEtag) -> {
          finish(onDone, exception)
        }
        else -> {
          // update the predictions
          PreppingScheduler.uploadPreppingSettings(context, null, null) { error ->
            if (error == "Error") {
              // An upload reporting "Error" still finishes with no error, so the caller treats it
              // as done.
              finish(onDone, null)
            } else {
              // This fetch supplies the predictions and etag used below.
              PreppingScheduler.fetchPreppingSettings(false, null, false, context) { pex, petag, predictions ->
                if (pex != null) {
                  finish(onDone, pex)
                } else {
                  PreppingScheduler.requestStoreSettings(context) { ex, items ->
                    if (ex == null && (items != null || predictions != null)) {
                      // The etag and the check time are stored only after a usable result, so a
                      // failed run leaves the stored etag unchanged.
                      if (petag != null) {
                        AppPreferences.getInstance(context).prepSettingsEtag = petag
                      }
                      AppPreferences.getInstance(context).setEtagLastCheckDate(System.currentTimeMillis())
                      // build the schedule
                      val schedule = PreppingScheduler.buildPrepSchedule(predictions, JSONArray(items), context)
                      // save the schedule
                      PreppingScheduler.saveSettings(context, schedule)
                      AppPreferences.getInstance(context).isPreppingScheduleComplete = true
                      finish(onDone, null)
                    } else {
                      // Fetch failed... notify the user
                      finish(onDone, "Error in predictions")
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Refreshes the prediction schedule if it is needed
   */
  fun refreshIfNeeded(activity: FragmentActivity, context: Context) {
    if (refreshInProgress) {
      return
    }
    if (needsRefresh(context)) {
      // show the progress dialog
      ProgressDialogManager.getInstance().show(activity.supportFragmentManager,
        context.getString(R.string.refreshing_prepping_suggestions))
      fetchPredictions(activity, context) {
        // Runs whether or not the fetch failed; the error text is ignored here.
        ProgressDialogManager.getInstance().dismiss()
        StoreManager.getStoreNumber(context)?.let { storeNumber ->
          if (PreppingScheduler.hasSettingsFile(context)) {
            AppPreferences.getInstance(context).setCurrentPredictionDate(Date(), storeNumber)
          }
          // create inventory templates and set the store template loaded
          if (RolePermissionChecker.hasFullAccess(false)) {
            PreppingScheduler.uploadPreppingSettings(context) {
              if (it != null) {
                PreppingScheduler.setStoreTemplateLoaded(context, storeNumber, false)
                Log.d("", "Error creating Inventory Templates: $it")
              } else {
                PreppingScheduler.setStoreTemplateLoaded(context, storeNumber, true)
              }
            }
          }
        }
      }

    }
  }
}
