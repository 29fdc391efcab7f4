package app.prepping

import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao

/**
 * Persists a [PreppingSettingsRevision] to the database.
 *
 * @param dao      The [PreppingRevisionDao] used to write the revision.
 * @param revision The [PreppingSettingsRevision] to persist.
 * @see CreatePreppingRevisionAction
 */
internal class CreatePreppingRevisionAltAction(
    private val dao: PreppingRevisionDao,
    private val revision: PreppingSettingsRevision,
) : () -> Unit {

    override fun invoke() {
        // The write happens only when this is invoked, using the revision captured at
        // construction.
        dao.createPreppingRevision(revision)
    }
}
