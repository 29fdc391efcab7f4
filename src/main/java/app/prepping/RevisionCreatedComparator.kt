package app.prepping

import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision

/**
 * Compares two [PreppingSettingsRevision] items by their [PreppingSettingsRevision.createdDateLong]
 * timestamp using null-safe ordering.
 *
 * @see PreppingSettingsRevision
 */
class RevisionCreatedComparator : Comparator<PreppingSettingsRevision> {

    override fun compare(
        a: PreppingSettingsRevision,
        b: PreppingSettingsRevision,
    ): Int {
        // Null timestamps sort before any non-null timestamp.
        return compareValues(a.createdDateLong, b.createdDateLong)
    }
}
