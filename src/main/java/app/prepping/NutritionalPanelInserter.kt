/*
 * Holds a list of nutritional panels and writes them all in one insertAll call on the manager's
 * nutritional panel DAO.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeNutritionalPanel

class NutritionalPanelInserter(manager: KioskDataManager, items: ArrayList<NomeNutritionalPanel>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.nutritionalPanelDao().insertAll(mItems)
    }

}
