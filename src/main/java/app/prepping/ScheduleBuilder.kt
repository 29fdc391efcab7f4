/*
 * Builds a thawing schedule for the selected date and delivers it to an optional callback. When
 * the settings item has product keys, it passes the settings to PreppingScheduler.updateSettings,
 * which reports back through ThawingScheduleBuildAction; otherwise it builds the schedule at once
 * from the unscheduled-prepping and thawing-item DAOs. The date is read from a shared reference
 * when invoked, not when constructed, so later changes to that reference are seen.
 */
package app.prepping

import android.content.Context
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingSettingsItem
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class ScheduleBuilder(
    private val item: PreppingSettingsItem,
    private val context: Context,
    private val selectedDate: Ref.ObjectRef<String>,
    private val storeNumber: String,
    private val list: ArrayList<PreppingItemData>,
    private val callback: ((PreppingThawingScheduleModel) -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        if (!item.productKeys.isEmpty()) {
            // Takes the first value of the manual prediction map in its iteration order; a null or
            // empty map gives null.
            val predictionData = item.manualPredictionData?.let { manualPredictionData ->
                manualPredictionData.map { it.value }.firstOrNull()
            }

            PreppingScheduler.updateSettings(
                context = context,
                date = selectedDate.element,
                settings = item,
                storeNumber = storeNumber,
                predictionData = predictionData,
                list = list,
                callback = ThawingScheduleBuildAction(context, selectedDate, storeNumber, list, callback)
            )
        } else {
            val preferences = AppDatabase.getAppDatabase(context).unscheduledPreppingDao()
            val database = AppDatabase.getAppDatabase(context).preppingThawingItemDao()
            val scheduleModel = PreppingScheduler.buildSchedule(
                preppingThawingItemDao = database,
                unscheduledPreppingDao = preferences,
                date = selectedDate.element,
                storeNumber = storeNumber,
                list = list
            )

            callback?.invoke(scheduleModel)
        }
    }
}
