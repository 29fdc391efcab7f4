package app.prepping

import com.bridabex.goops.database.entity.PreppingThawingScheduleModel

/**
 * Compares two [PreppingThawingScheduleModel] items by the time portion of their
 * [PreppingThawingScheduleModel.time] field (before the space) using null-safe ordering.
 *
 * @see PreppingThawingScheduleModel
 */
class ThawingTimeComparator : Comparator<PreppingThawingScheduleModel> {

    override fun compare(
        a: PreppingThawingScheduleModel,
        b: PreppingThawingScheduleModel,
    ): Int {
        val aSplit = a.time?.split(" ")
        // A time without a space splits into a single token, so get(0) is the whole string. For
        // example, "10:30 AM" gives "10:30".
        val aPrefix = aSplit?.get(0)
        val bSplit = b.time?.split(" ")
        val bPrefix = bSplit?.get(0)
        // Prefixes compare as text, and a null time sorts first.
        return compareValues(aPrefix, bPrefix)
    }
}
