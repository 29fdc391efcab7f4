/*
 * Orders PreppingSettingsRevision elements by createdDateLong ascending after casting each;
 * compareValues puts nulls first.
 */
package app.prepping

import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision

class SettingsRevisionCreatedComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as PreppingSettingsRevision).createdDateLong, (o2 as PreppingSettingsRevision).createdDateLong)
    }
}
