/*
 * Builds user stub lists from the local user table for the UserStubRepository interface. Two
 * methods return users for one store and two return all users that have a non-empty store number,
 * each in a short or an extended form. All four resolve the key value the same way and return an
 * empty list when the table query gives null. The key rule is copied into every method, so a
 * change to it must be made four times.
 */
package app.users

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import app.user.NomeUserStub
import app.user.NomeUserStubExtended
import app.user.UserStubRepository
import app.util2.Utilities

class NomeUserRepository : UserStubRepository {

    /**
     * Returns every row the DAO yields for storeNumber, with no further filtering here.
     */
    override fun getUsersByStore(storeNumber: String): List<NomeUserStub> {
        val context = SubWayApplication.getAppContext()
        val users = AppDatabase.getAppDatabase(context).nomeUsersDao().getUsersByStore(storeNumber)
        return users?.map { user ->
            NomeUserStub(
                user.id,
                user.firstName,
                user.lastName,
                user.isCreatedByApp,
                if(user.isCreatedByApp == true){
                    // App-created users keep keyDash even when it is null or empty. The id
                    // fallback below applies only when isCreatedByApp is false or null.
                    user.keyDash
                } else {
                    if (!user.keyDash.isNullOrEmpty()) {
                        user.keyDash
                    } else {
                        // Ids containing '-' pass through unchanged, so "ab-12" stays "ab-12";
                        // other ids go through Utilities.formatUuid.
                        if(user.id.contains('-')) user.id else Utilities.formatUuid(user.id)
                    }
                }
            )
        } ?: emptyList()
    }

    override fun getAllUsers(): List<NomeUserStub> {
        val context = SubWayApplication.getAppContext()
        val users = AppDatabase.getAppDatabase(context).nomeUsersDao().getAllUsers()
        // Users with a null or empty store number are left out, unlike getUsersByStore, which maps
        // every row its query returns.
        return users?.filter { !it.storeNumber.isNullOrEmpty() }?.map { user ->
            NomeUserStub(
                user.id,
                user.firstName,
                user.lastName,
                user.isCreatedByApp,
                if(user.isCreatedByApp == true){
                    user.keyDash
                } else {
                    if (!user.keyDash.isNullOrEmpty()) {
                        user.keyDash
                    } else {
                        // Same key rule as getUsersByStore: keyDash first, then the id if it
                        // contains a dash, else the formatted id.
                        if(user.id.contains('-')) user.id else Utilities.formatUuid(user.id)
                    }
                }
            )
        } ?: emptyList()
    }

    override fun getUserStubsByStore(storeNumber: String): List<NomeUserStubExtended> {
        val context = SubWayApplication.getAppContext()
        val users = AppDatabase.getAppDatabase(context).nomeUsersDao().getUsersByStore(storeNumber)
        // Holds the same fields as the short stub plus role, employee id, pin, device, removal
        // flag, store and dates. The key is resolved by the rule in getUsersByStore.
        return users?.map { user ->
            NomeUserStubExtended(
                user.id,
                user.firstName,
                user.lastName,
                user.role,
                user.employeeId,
                user.pin,
                user.isCreatedByApp,
                user.deviceId,
                user.isRemoved,
                user.storeNumber,
                user.createdDate,
                user.updatedDate,
                if(user.isCreatedByApp == true){
                    user.keyDash
                } else {
                    if (!user.keyDash.isNullOrEmpty()) {
                        user.keyDash
                    } else {
                        if(user.id.contains('-')) user.id else Utilities.formatUuid(user.id)
                    }
                }
            )
        }
            ?: emptyList()
    }

    override fun getAllUserStubs(): List<NomeUserStubExtended> {
        val context = SubWayApplication.getAppContext()
        val users = AppDatabase.getAppDatabase(context).nomeUsersDao().getAllUsers()
        // Filters on store number like getAllUsers and builds the extended stub like
        // getUserStubsByStore.
        return users?.filter { !it.storeNumber.isNullOrEmpty() }?.map { user ->
            NomeUserStubExtended(
                user.id,
                user.firstName,
                user.lastName,
                user.role,
                user.employeeId,
                user.pin,
                user.isCreatedByApp,
                user.deviceId,
                user.isRemoved,
                user.storeNumber,
                user.createdDate,
                user.updatedDate,
                if(user.isCreatedByApp == true){
                    user.keyDash
                } else {
                    if (!user.keyDash.isNullOrEmpty()) {
                        user.keyDash
                    } else {
                        if(user.id.contains('-')) user.id else Utilities.formatUuid(user.id)
                    }
                }
            )
        } ?: emptyList()
    }
}
