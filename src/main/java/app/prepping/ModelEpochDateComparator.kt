/*
 * Orders PreppingThawingScheduleModel elements by epochDate ascending; compareValues puts nulls
 * first, and other element types throw ClassCastException.
 */
package app.prepping

import com.bridabex.goops.database.entity.PreppingThawingScheduleModel

class ModelEpochDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as PreppingThawingScheduleModel).epochDate, (o2 as PreppingThawingScheduleModel).epochDate)
    }
}
