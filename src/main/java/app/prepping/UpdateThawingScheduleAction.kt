/*
 * Updates one thawing schedule row by its key when invoked, passing the current time in
 * milliseconds.
 */
package app.prepping

import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import java.util.Date
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class UpdateThawingScheduleAction(
    private val startTime: Ref.ObjectRef<Long?>,
    private val schedule: PreppingThawingSchedule,
    private val dao: PreppingThawingScheduleDao,
    private val endTime: Ref.ObjectRef<Long?>,
    private val i: Int
) : Function0<Unit> {
    override fun invoke() {
        // Start and end times are read from shared references at invoke time; a known start time
        // selects the update that also writes it, and a null key skips the update.
        if (startTime.element != null) {
            schedule.key?.let { dao.updatePreppingThawingScheduleWithEndTime(it, Date().time, endTime.element, startTime.element, i) }
        } else {
            schedule.key?.let { dao.updatePreppingThawingSchedule(it, Date().time, endTime.element, i) }
        }
    }
}
