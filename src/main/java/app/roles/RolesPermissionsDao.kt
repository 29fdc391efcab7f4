/*
 * Room DAO for role-to-permission rows: it looks up what a set of roles grants in one module, or
 * clears the whole table.
 */
package app.roles

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.BaseDao
import com.bridabex.goops.nome.models.RolesPermissions

@Dao
abstract class RolesPermissionsDao : BaseDao<RolesPermissions> {

    /**
     * Several roles can each contribute rows, so callers may need to merge the permissions across
     * them; removed rows are skipped.
     */
    @Query("SELECT * FROM roles_permissions WHERE store_number =:storeNumber AND  tenantId =:tenantId AND role_id IN (:currentRoles) AND module_id=:moduleId AND removed=0")
    abstract fun getRolePermissions(
        storeNumber: String,
        tenantId: String,
        currentRoles: List<String>,
        moduleId: String
    ): List<RolesPermissions>

    @Query("DELETE FROM roles_permissions")
    abstract fun deleteAllRolePermissions()
}
