package app.prepping

import android.content.Context
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import kotlin.jvm.internal.Ref

/**
 * Builds a thawing schedule model by delegating to [PreppingScheduler.buildSchedule]
 * with the database DAOs, then delivers the result to [callback].
 *
 * @param context         The [Context] used to access the database DAOs.
 * @param storeNumberRef  A shared reference to the session's date (yyyy-MM-dd).
 * @param storeNumber     The store number passed to the schedule builder.
 * @param items           The list of [PreppingItemData] to include in the schedule.
 * @param callback        The completion callback invoked with the built schedule model.
 */
internal class ThawingScheduleBuildAction(
    private val context: Context,
    private val storeNumberRef: Ref.ObjectRef<String>,
    private val storeNumber: String?,
    private val items: ArrayList<PreppingItemData>,
    private val callback: ((PreppingThawingScheduleModel) -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        val unscheduledPreppingDao = AppDatabase.getAppDatabase(context).unscheduledPreppingDao()
        val preppingThawingItemDao = AppDatabase.getAppDatabase(context).preppingThawingItemDao()
        // The date is read from the shared reference when this runs, not when the action was
        // built, so later changes to it are seen.
        val model = PreppingScheduler.buildSchedule(
            unscheduledPreppingDao = unscheduledPreppingDao,
            preppingThawingItemDao = preppingThawingItemDao,
            date = storeNumberRef.element,
            storeNumber = storeNumber!!,
            list = items,
        )
        // With a null callback the model is still built but then discarded.
        callback?.invoke(model)
    }
}
