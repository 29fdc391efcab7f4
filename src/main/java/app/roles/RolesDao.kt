/*
 * Room DAO that reads roles for one store and tenant.
 */
package app.roles

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.BaseDao
import com.bridabex.goops.nome.models.Roles

@Dao
abstract class RolesDao : BaseDao<Roles> {
    @Query("SELECT * FROM roles WHERE store_number =:storeNumber AND tenantId=:tenantId AND removed=0")
    abstract fun getRolesByStore(storeNumber: String, tenantId: String): List<Roles>

    /**
     * Unlike getRolesByStore, this includes removed rows; when several rows match, LIMIT 1 picks
     * one without a set order, and no match gives null.
     */
    @Query("SELECT * FROM roles WHERE store_number =:storeNumber AND tenantId=:tenantId LIMIT 1")
    abstract fun getRoleByStore(storeNumber: String, tenantId: String): Roles?
}
