/*
 * Reads store rows by ops store number, id or store type, and can empty the table. The filtered
 * lookups skip rows whose isRemoved is set, while findAll returns those rows too.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.entity.sync.kiosk.NomeStore
import com.bridabex.goops.database.interfaces.BaseDao

@Dao
abstract class NomeStoreDao : BaseDao<NomeStore> {

    @Query("SELECT * FROM NomeStore")
    abstract fun findAll(): List<NomeStore>

    /**
     * When several live rows with storeTypeId 1 share the number, only the first row returned is
     * kept.
     */
    @Query("SELECT * FROM NomeStore WHERE opsStoreNumber=:opsStoreNumber AND isRemoved = 0 AND storeTypeId=1")
    abstract fun getMainStore(opsStoreNumber: String): NomeStore?

    @Query("SELECT * FROM NomeStore WHERE id=:id AND isRemoved=0")
    abstract fun getStoreById(id: String): NomeStore?

    @Query("SELECT * FROM NomeStore WHERE opsStoreNumber=:opsStoreNumber AND isRemoved = 0")
    abstract fun getStores(opsStoreNumber: String?): List<NomeStore>

    /**
     * Same filter as getStores, narrowed to storeTypeId 2.
     */
    @Query("SELECT * FROM NomeStore WHERE opsStoreNumber=:opsStoreNumber AND isRemoved = 0 AND storeTypeId=2")
    abstract fun getSubLocations(opsStoreNumber: String): List<NomeStore>

    @Query("DELETE FROM NomeStore")
    abstract fun nukeTable()
}
