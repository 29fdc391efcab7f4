/*
 * Passes synced NomeUser records straight to the repository's save call in one batch.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.nome.models.NomeUser
import java.util.ArrayList

internal suspend fun saveNomeUsers(syncRepository: SyncRepository, nomeUsers: ArrayList<NomeUser>) {
    syncRepository.saveNomeUsers(nomeUsers)
}
