/*
 * Backfills missing user-to-role links and answers permission, sign-in and module checks for the
 * current store. syncMissingUserRoles reads the store number and tenant key, finds database users
 * with no role link and inserts a link to the store's default role, built by createUserRoles.
 * hasPermissions maps the operator's role keys to the permission ids granted for one module and
 * needs every requested id to be among them. The sign-in checks read preference singletons through
 * the application context, and a support login also counts when includeSupport is true.
 */
package app.prepping

import android.content.Context
import app.format.LabelFormats
import permission.SessionTimeout
import app.util2.AppPreferences
import app.util2.AppPreferences.UserSignInType
import app.readiness.RequirementLevel
import app.preferences.AppPreferences as UserSettings
import app.util4.BrandFlags
import app.util4.SessionPrefs
import util.md5Hex
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.nome.models.Roles
import com.bridabex.goops.nome.models.UsersRoles
import com.bridabex.goops.subventory.SubWayApplication

object RolePermissionChecker {
    fun syncMissingUserRoles(context: Context) {
        val db = AppDatabase.getAppDatabase(context)
        // Returns without writing anything when either the store number or the tenant key cannot
        // be resolved.
        val storeNumber = StoreManager.getStoreNumber(context) ?: return
        val tenantId = TenantGoOpsLoader.loadTenantGoOps(context)?.key ?: return

        // With no default role for this store and tenant, no links are created.
        val defaultRole = db.rolesDao().getRoleByStore(storeNumber, tenantId) ?: return

        // Users are matched to links on userKey equal to user id; if the link list is null, the
        // filter's `!= true` test counts every user as unassigned.
        val allUserRoles = db.userRolesDao().getUserRolesByStore(storeNumber)
        val allUsers = db.nomeUsersDao().getUsersByStore(storeNumber)

        // Find users that do not have a role
        val usersWithoutRoles = allUsers?.filter { allUserRoles?.groupBy { it.userKey }?.keys?.contains(it.id) != true }

        // Assign the default role to users that lack one
        usersWithoutRoles?.forEach { user ->
            val userRole = createUserRoles(context, storeNumber, tenantId, user, defaultRole)
            // Each missing user gets its own insert.
            db.userRolesDao().insert(userRole)
        }
    }

    /** User management is set to require a user session on this terminal. */
    fun isSessionActive(context: Context): Boolean =
        UserSettings.getInstance(context).getUserManagementRole() == RequirementLevel.Required

    /**
     * Same check as isSessionActive, but uses the application context so callers need no Context.
     */
    fun isSessionRequired(): Boolean = isSessionActive(SubWayApplication.getAppContext())

    /**
     * True for a partner-id sign-in or a full-access user; a support login only counts when
     * includeSupport is true.
     */
    fun hasFullAccess(includeSupport: Boolean = true): Boolean {
        return if (AppPreferences.getInstance(SubWayApplication.getAppContext()).userSignInType == UserSignInType.SIUserSignInTypePartnerId || AppPreferences.getInstance(SubWayApplication.getAppContext()).isFullAccessUser())
            true
        else if (includeSupport && UserSettings.getInstance(SubWayApplication.getAppContext()).isSupportLogin)
            true
        else
            false
    }

    /**
     * Each id getter builds a new mutable list per call, so a caller can change the result without
     * affecting later calls.
     */
    fun getDefaultPermissionIds(): ArrayList<Int> {
        val permissionIds = ArrayList<Int>()
        permissionIds.add(1)
        permissionIds.add(2)
        return permissionIds
    }

    fun getReportPermissionIds(): ArrayList<Int> {
        val permissionIds = ArrayList<Int>()
        permissionIds.add(6)
        return permissionIds
    }

    fun getInventoryPermissionIds(): ArrayList<Int> {
        val permissionIds = ArrayList<Int>()
        permissionIds.add(7)
        return permissionIds
    }

    fun getOrderPermissionIds(): ArrayList<Int> {
        val permissionIds = ArrayList<Int>()
        permissionIds.add(4)
        return permissionIds
    }

    fun getAdminPermissionIds(): ArrayList<Int> {
        val permissionIds = ArrayList<Int>()
        permissionIds.add(1)
        permissionIds.add(3)
        return permissionIds
    }

    fun getSupportPermissionIds(): ArrayList<Int> {
        val permissionIds = ArrayList<Int>()
        permissionIds.add(5)
        return permissionIds
    }


    /**
     * Access-code sign-in, or a support login when includeSupport is true.
     */
    fun isAccessCodeSignIn(includeSupport: Boolean = true): Boolean {
        return if (AppPreferences.getInstance(SubWayApplication.getAppContext()).userSignInType ==
            UserSignInType.SIUserSignInTypeAccessCode
        )
            true
        else if(includeSupport && UserSettings.getInstance(SubWayApplication.getAppContext()).isSupportLogin)
            true
        else
            false
    }

    fun isPartnerIdSignIn(includeSupport: Boolean = true): Boolean {
        return if (AppPreferences.getInstance(SubWayApplication.getAppContext()).userSignInType ==
            UserSignInType.SIUserSignInTypePartnerId
        )
            true
        else if (includeSupport && UserSettings.getInstance(SubWayApplication.getAppContext()).isSupportLogin)
            true
        else
            false
    }

    /**
     * A null context returns false, as does a missing store number or tenant key.
     */
    fun hasPermissions(context: Context?,listPermissions: ArrayList<Int>, moduleId: String): Boolean {
        context?.let {

            // store number and tenant of the current store
            val storeNumber = StoreManager.getStoreNumber(it) ?: return false
            val tenantId = TenantGoOpsLoader.loadTenantGoOps(it)?.key ?: return false

            // users with full access skip the role lookup
            return if ((BrandFlags.isUserManagementEnabled() && SessionPrefs.isAllPermissionsGranted(it)) ||
                (!BrandFlags.isUserManagementEnabled() && isPartnerIdSignIn(true))
            ) {
                true
            } else {
                // With no operator id, the role lookup runs with an empty string.
                val actualUserRole = SessionTimeout(it).getOperatorPublicId() ?: ""
                val userRole = AppDatabase.getAppDatabase(it)
                    .userRolesDao().getUserRolesForUser(storeNumber, actualUserRole)
                val roleKeys = userRole?.map { it.roleKey }
                val permission = AppDatabase.getAppDatabase(it).rolePermissionDao()
                    .getRolePermissions(storeNumber, tenantId, roleKeys.orEmpty(), moduleId = moduleId)
                val permissionIds = permission?.map { it.permissionId }
                // For example, granted ids [1, 2, 3] satisfy a request for [1, 3] but not [1, 4].
                // An empty request returns true, and a null permission result returns false.
                permissionIds?.containsAll(listPermissions) ?: false
            }
        } ?: run {
            return false
        }
    }

    /**
     * With user management off, only the five listed module ids are enabled. Otherwise Required
     * enables every id, including null, Partial enables only the listed ids, and Off enables none.
     * A null moduleId is enabled only under Required.
     */
    fun isModuleEnabled(context:Context, moduleId: String?=null):Boolean{
        val userManagementModules = UserSettings.getInstance(context).getUserManagementRole()
        // module ids enabled unless the role level is Off
        val defaultModules = listOf("12", "3", "11", "2", "15")
        return if (!BrandFlags.isUserManagementEnabled()) {
            defaultModules.contains(moduleId)
        } else {
            when (userManagementModules) {
                RequirementLevel.Required -> true
                RequirementLevel.Partial -> defaultModules.contains(moduleId)
                RequirementLevel.Off -> false
            }
        }
    }

    /**
     * Builds an unsaved link from the user to the default role, with timestamps, author names and
     * sync status filled in. The key is the MD5 hex of user id, role id, store and tenant joined
     * together, so the same four values always give the same key. A null part is written as the
     * text "null", and null names do the same in createdBy.
     */
    private fun createUserRoles(
        context: Context,storeNumber: String?, tenantId: String?, user: NomeUser?, defaultRole: Roles?
    ): UsersRoles {
        val actualUserRole = UsersRoles()
        actualUserRole.key =
            "${user?.id}${defaultRole?.roleId}${storeNumber}${tenantId}".md5Hex()
        actualUserRole.userKey = user?.id ?: ""
        actualUserRole.roleKey = defaultRole?.roleId ?: ""
        // Both timestamps are taken in UTC with the same pattern, but from separate now() calls,
        // so they can differ slightly.
        actualUserRole.createdAt =
            org.threeten.bp.LocalDateTime.now(org.threeten.bp.ZoneOffset.UTC).format(org.threeten.bp.format.DateTimeFormatter.ofPattern(LabelFormats.isoDateTimeT))
                .toString()
        actualUserRole.lastUpdatedAt =
            org.threeten.bp.LocalDateTime.now(org.threeten.bp.ZoneOffset.UTC).format(org.threeten.bp.format.DateTimeFormatter.ofPattern(LabelFormats.isoDateTimeT))
                .toString()
        actualUserRole.createdBy = "${user?.firstName} ${user?.lastName}"
        actualUserRole.lastUpdateBy = "${user?.firstName} ${user?.lastName}"
        actualUserRole.storeNumber = storeNumber
        actualUserRole.tenantId = tenantId
        actualUserRole.syncStatus = SessionPrefs.getSyncStatus(context, 0)
        actualUserRole.isRemoved = false
        return actualUserRole
    }

}
