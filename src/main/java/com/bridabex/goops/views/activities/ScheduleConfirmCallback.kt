/*
 * Reacts to a yes/no confirmation. Only when it is true does it open the prepping fragment for the
 * schedule model, passing the status and calendar through.
 */
package com.bridabex.goops.views.activities

import app.format.LabelFormats
import app.util4.PreppingStatus
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import java.util.Calendar

internal class ScheduleConfirmCallback(
  private val model: PreppingThawingScheduleModel,
  private val activity: SubOpsMainActivity,
  private val status: PreppingStatus,
  private val calendar: Calendar
) : Function1<Boolean, Unit> {
  override fun invoke(confirmed: Boolean) {
    if (confirmed) {
      // Any activity value other than the prepping label format is treated as Thawing.
      val action =
        if (model.activity == LabelFormats.preppingLabel) "Prepping" else "Thawing"
      activity.showPreppingFragment(action, model, status, calendar)
    }
  }
}
