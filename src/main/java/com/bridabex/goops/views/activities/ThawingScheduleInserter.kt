/*
 * Builds a PreppingThawingSchedule row from a schedule model and inserts it through the schedule
 * DAO when invoked. The created, updated and scheduled-start values come from the current time.
 * The store number comes from menuAdapter(activity), and the revision key comes from a revision
 * lookup.
 */
package com.bridabex.goops.views.activities

import app.prepping.PreppingScheduler
import app.util2.Utilities
import app.util4.formatDateR
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import java.util.Calendar
import java.util.Date

internal class ThawingScheduleInserter(
  private val model: PreppingThawingScheduleModel,
  private val activity: SubOpsMainActivity,
  private val revisionDao: PreppingRevisionDao,
  private val scheduleDao: PreppingThawingScheduleDao,
  private val calendar: Calendar
) : Function0<Unit> {
  override fun invoke() {
    val databaseEntry = PreppingThawingSchedule().apply {
      this.createdDateLong = Date().time
      // The model's date is parsed as an integer and passed, with the calendar's time, to
      // getWeekdayDate. A null date leaves day unset, and a non-numeric date throws
      // NumberFormatException.
      model.date?.let { dateString ->
        day = (
          PreppingScheduler.getWeekdayDate(
            Integer.parseInt(dateString),
            calendar.time
          ).formatDateR()
        )
      }
      this.key = model.uniqueId
      scheduledStartDate = Date().formatDateR()
      this.startTimeLong = 0L
      this.endTimeLong = null as Long?
      this.updatedDateLong = Date().time
      this.syncStatus = Utilities.getSyncStatus(activity, 0)
      this.storeNumber = SubOpsMainActivity.menuAdapter(activity)
      this.templateKey = model.templateKey
      // A null model revision key is looked up as an empty string. When no revision is found,
      // revisionKey stays null.
      val revision = revisionDao.getPreppingRevision(
        SubOpsMainActivity.menuAdapter(activity), model.revisionKey ?: ""
      )
      this.revisionKey = revision?.key
    }

    scheduleDao.insertPreppingThawingSchedule(
      databaseEntry
    )
  }
}
