package app.prepping

import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao

/**
 * Persists a [PreppingSettingsRevision] to the database.
 *
 * @param dao      The [PreppingRevisionDao] used to write the revision.
 * @param revision The [PreppingSettingsRevision] to persist.
 */
internal class CreatePreppingRevisionAction(
    private val dao: PreppingRevisionDao,
    private val revision: PreppingSettingsRevision,
) : () -> Unit {

    override fun invoke() {
        // The write happens only when this is invoked, not when it is built. It runs on whatever
        // thread calls it.
        dao.createPreppingRevision(revision)
    }
}
