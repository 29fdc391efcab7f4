/*
 * Holds a list of nutritional fact details and writes them all in one insertAll call on the
 * manager's nutritional fact detail DAO.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeNutritionalFactDetail

class NutritionalFactDetailInserter(manager: KioskDataManager, items: ArrayList<NomeNutritionalFactDetail>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.nutritionalFactDetailDao().insertAll(mItems)
    }

}
