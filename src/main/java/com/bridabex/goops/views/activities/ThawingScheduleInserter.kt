package com.bridabex.goops.views.activities

import app.prepping.PreppingScheduler
import app.util2.Utilities
import utils.formatDateK
import utils.formatDateS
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
  /**
   * Builds one new schedule row from the model and inserts it. Nothing is inserted if any step
   * before the insert throws.
   */
  override fun invoke() {
    val databaseEntry = PreppingThawingSchedule().apply {
      // Created date, scheduled start and updated date each call Date() separately, so they can
      // differ by a few milliseconds.
      this.setCreatedDateLong(Date().time)
      // Day is set only when the model has a date. A non-numeric date makes parseInt throw
      // NumberFormatException.
      model.getDate()?.let { dateString ->
        setDay(
          PreppingScheduler.getWeekdayDate(
            Integer.parseInt(dateString),
            calendar.time
          ).formatDateK()
        )
      }
      this.key = model.getUniqueId()
      setScheduledStartDate(Date().formatDateS())
      // A new entry starts with start time 0 and no end time.
      this.setStartTimeLong(0L)
      this.setEndTimeLong(null as Long?)
      this.setUpdatedDateLong(Date().time)
      this.setSyncStatus(Utilities.syncStatusFor(activity, 0))
      this.setStoreNumber(SubOpsMainActivity.menuAdapter(activity))
      this.setTemplateKey(model.getTemplateKey())
      // If no revision matches this store number and revision key, the stored revision key is
      // null.
      val revision = revisionDao.getPreppingRevision(
        SubOpsMainActivity.menuAdapter(activity), model.getRevisionKey()
      )
      this.setRevisionKey(revision?.getKey())
    }

    scheduleDao.insertPreppingThawingSchedule(
      databaseEntry
    )
  }
}
