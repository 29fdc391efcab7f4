/*
 * Suspending wrapper returning user roles selected by sync status; the list is non-null but its
 * elements are nullable, so callers must handle null entries.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.nome.models.UsersRoles
import kotlinx.coroutines.CoroutineScope
import app.roles.UsersRolesDao

class UnsyncedUsersRolesFetcher(private val dao: UsersRolesDao) : suspend (CoroutineScope) -> List<UsersRoles?> {
    override suspend fun invoke(scope: CoroutineScope): List<UsersRoles?> {
        return dao.getUserRolesBySyncStatus()
    }
}
