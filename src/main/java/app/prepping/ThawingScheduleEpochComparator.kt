package app.prepping

import com.bridabex.goops.database.entity.PreppingThawingScheduleModel

/**
 * Compares two [PreppingThawingScheduleModel] items by their [PreppingThawingScheduleModel.epochDate]
 * using null-safe ordering.
 *
 * @see PreppingThawingScheduleModel
 */
class ThawingScheduleEpochComparator : Comparator<PreppingThawingScheduleModel> {

    override fun compare(
        a: PreppingThawingScheduleModel,
        b: PreppingThawingScheduleModel,
    ): Int {
        // Null epoch dates sort before any non-null value.
        return compareValues(a.epochDate, b.epochDate)
    }
}
