package app.prepping

import com.bridabex.goops.database.entity.PreppingThawingScheduleModel

/**
 * Compares two [PreppingThawingScheduleModel] items by the second token (after the space)
 * of their [PreppingThawingScheduleModel.time] field using null-safe ordering.
 *
 * @see PreppingThawingScheduleModel
 */
class ThawingTimeSuffixComparator : Comparator<PreppingThawingScheduleModel> {

    override fun compare(
        a: PreppingThawingScheduleModel,
        b: PreppingThawingScheduleModel,
    ): Int {
        val aSplit = a.time?.split(" ")
        // A non-null time must contain a space, or get(1) throws. For example, "10:30 AM" gives
        // "AM". A null time sorts first.
        val aSuffix = aSplit?.get(1)
        val bSplit = b.time?.split(" ")
        val bSuffix = bSplit?.get(1)
        return compareValues(aSuffix, bSuffix)
    }
}
