/*
 * Holds a list of nutritional facts and writes them all in one insertAll call on the manager's
 * nutritional fact DAO.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeNutritionalFact

class NutritionalFactInserter(manager: KioskDataManager, items: ArrayList<NomeNutritionalFact>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.nutritionalFactDao().insertAll(mItems)
    }

}
