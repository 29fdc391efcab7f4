/*
 * Holds a list of batch entities and writes them all through the manager's batch entity DAO
 * insertAll.
 */
package app.prepping

import com.bridabex.goops.nome.models.NomeBatchEntity

class BatchEntityInserter(manager: KioskDataManager, items: ArrayList<NomeBatchEntity>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.batchEntityDao().insertAll(mItems)
    }

}
