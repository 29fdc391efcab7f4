/*
 * Room DAO for user-to-role links. It lists them by store, user or sync status, restores a user's
 * links in a store, moves links between sync states, and can clear the table.
 */
package app.roles

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.BaseDao
import com.bridabex.goops.nome.models.UsersRoles

@Dao
abstract class UsersRolesDao : BaseDao<UsersRoles> {

    /**
     * syncStatus defaults to 0; removed links are left out.
     */
    @Query("SELECT * FROM users_roles WHERE removed=0 AND sync_status=:syncStatus")
    abstract fun getUserRolesBySyncStatus(syncStatus:Int?=0): List<UsersRoles>

    @Query("SELECT * FROM users_roles WHERE store_number =:storeNumber AND removed=0")
    abstract fun getUserRolesByStore(storeNumber: String): List<UsersRoles>

    @Query("SELECT * FROM users_roles")
    abstract fun getAllUserRoles(): List<UsersRoles>

    /**
     * currentUserId is a single string, so IN acts here as plain equality.
     */
    @Query("SELECT * FROM users_roles WHERE (store_number =:storeNumber AND removed=0) AND (user_id IN (:currentUserId))")
    abstract fun getUserRolesForUser(
        storeNumber: String,
        currentUserId: String
    ): List<UsersRoles>

    @Query("DELETE FROM users_roles")
    abstract fun deleteAllUserRoles()

    /**
     * Sets removed=0 on all of the user's links in that store and leaves sync_status untouched.
     */
    @Query("UPDATE users_roles SET removed=0 WHERE store_number=:storeNumber AND user_id=:userId")
    abstract fun updateUserRoles(storeNumber: String, userId: String)

    /**
     * Returns the number of rows moved; unlike the read queries, this also changes removed links.
     */
    @Query("UPDATE users_roles SET sync_status=:newSyncStatus WHERE sync_status=:oldSync")
    abstract fun updateRolesSyncStatus(oldSync: Int?, newSyncStatus: Int?): Int
}
