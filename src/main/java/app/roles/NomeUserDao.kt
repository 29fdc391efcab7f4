/*
 * Room DAO over the nome_users table that adds sign-in lookups, per-store listings and sync
 * bookkeeping to BaseDao. deleteUser only flags a row as removed, while deleteAllUsers empties the
 * table. Of these queries, only findUserByPin and getUsersByIds skip rows with removed=1. The sync
 * methods move rows between sync_status values and split them on whether user_type equals
 * portalUserType, which defaults to 2.
 */
package app.roles

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.BaseDao
import com.bridabex.goops.nome.models.NomeUser
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

@Dao
abstract class NomeUserDao : BaseDao<NomeUser> {
    /**
     * Sets removed=1 with the given sync status; date defaults to the current UTC time, taken at
     * each call, and is written to sync_date.
     */
    @Query("UPDATE nome_users SET removed=1,sync_status=:syncStatus,sync_date=:date WHERE id=:id")
    abstract fun deleteUser(id: String?, syncStatus: Int, date: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC))

    @Query("SELECT * FROM nome_users WHERE user_type!=:portalUserType AND sync_status=:syncingStatus")
    abstract fun fetchSyncingLocalUsers(syncingStatus: Int? = 2,portalUserType: Int? =2): List<NomeUser>

    @Query("SELECT * FROM nome_users WHERE (sync_status =:notSyncedStatus OR sync_status =:syncingStatus) AND sync_date==''")
    abstract fun fetchUnsyncedNewUsers(notSyncedStatus: Int? = 0,syncingStatus: Int? =2): List<NomeUser>

    @Query("SELECT * FROM nome_users WHERE store_number =:storeNumber AND user_type =:portalUserType")
    abstract fun getAllDeviceUsers(storeNumber: String,portalUserType: Int? =2): List<NomeUser>

    /**
     * The CASE gives admins key 0 and others 1, so admins come first and each group is sorted by
     * firstName; user_type 0 users are left out.
     */
    @Query("SELECT * FROM nome_users WHERE store_number =:storeNumber AND user_type!=0 ORDER BY CASE WHEN isAdmin=1 THEN 0 ELSE 1 END,firstName ASC")
    abstract fun getUsersByStore(storeNumber: String): List<NomeUser>

    @Query("SELECT * FROM nome_users ORDER BY CASE WHEN isAdmin=1 THEN 0 ELSE 1 END,firstName ASC")
    abstract fun getAllUsers(): List<NomeUser>

    @Query("SELECT id FROM nome_users ")
    abstract fun getAllUserIds(): List<NomeUser>

    @Query("SELECT * FROM nome_users WHERE store_number =:storeNumber AND isAdmin!=1 AND user_type!=0")
    abstract fun getUsersForStore(storeNumber: String): List<NomeUser>

    /**
     * getManagersCount uses the same filter, so the two must be changed together.
     */
    @Query("SELECT * FROM nome_users WHERE store_number=:storeNumber AND isAdmin=1 AND user_type!=:managerUser")
    abstract fun getManagers(storeNumber: String, managerUser: Int? = 2): List<NomeUser>

    @Query("SELECT COUNT(*) FROM nome_users WHERE store_number=:storeNumber AND isAdmin=1 AND user_type!=:managerUser")
    abstract fun getManagersCount(storeNumber: String, managerUser: Int? = 2): Int

    @Query("SELECT * FROM nome_users WHERE id=:id")
    abstract fun getUserById(id: String): NomeUser

    @Query("SELECT * FROM nome_users WHERE user_type =:userType")
    abstract fun getUsersByType(userType: Int): List<NomeUser>

    /**
     * userPublicId is compared with firstName and pin with pin, both sides lowercased; user_type 0
     * users match at any store, and unlike findUserByPin, removed users are not excluded.
     */
    @Query("SELECT * FROM nome_users WHERE LOWER(firstName)= LOWER(:userPublicId) AND LOWER(pin)= LOWER(:pin) AND ((user_type=0) OR (store_number=:storeNumber AND user_type!=0))")
    abstract fun getUserByPin(storeNumber: String,pin: String,userPublicId:String): NomeUser

    /**
     * The user with this id and PIN, or null; type 0 users sign in at any store, the others only
     * at storeNumber. Removed users never match.
     */
    @Query("SELECT * FROM nome_users WHERE removed=0 AND LOWER(id)= LOWER(:userId) AND pin=:pin AND ((user_type=0) OR (store_number=:storeNumber AND user_type!=0))")
    abstract fun findUserByPin(storeNumber: String, pin: String?, userId: String?): NomeUser?

    @Query("SELECT * FROM nome_users WHERE removed=0 AND id IN (:listOfIDs) AND ((user_type=0 OR store_number=:storeNumber))")
    abstract fun getUsersByIds(listOfIDs: List<String>,storeNumber: String): List<NomeUser>

    /**
     * REPLACE drops any row with a conflicting key before inserting, so incoming users overwrite
     * every local column, sync_status included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertUsers(user: List<NomeUser>)

    @Query("DELETE FROM nome_users")
    abstract fun deleteAllUsers()

    /**
     * Returns the number of rows changed. Example: updateUserSync(2, 1) sets status 1 on every
     * user_type 2 row at status 2, and updateUserNomeSync(2, 1) does the same for all other types.
     */
    @Query("UPDATE nome_users SET sync_status =:newSyncStatus WHERE sync_status =:oldSync AND user_type=:portalUserType")
    abstract fun updateUserSync(oldSync: Int?, newSyncStatus: Int?,portalUserType: Int? =2): Int

    @Query("UPDATE nome_users SET sync_status =:newSyncStatus WHERE sync_status =:oldSync AND user_type!=:portalUserType")
    abstract fun updateUserNomeSync(oldSync: Int?, newSyncStatus: Int?,portalUserType: Int? =2): Int

    /**
     * Same as the overload above, limited to one id.
     */
    @Query("UPDATE nome_users SET sync_status =:newSyncStatus WHERE sync_status =:oldSync AND user_type!=:portalUserType And id=:id")
    abstract fun updateUserNomeSync(id: String?,oldSync: Int?, newSyncStatus: Int?,portalUserType: Int? =2): Int
}
