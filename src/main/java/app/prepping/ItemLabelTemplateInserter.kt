/*
 * Holds a list of item label templates and writes them all in one insertAll call on the manager's
 * template DAO.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeItemLabelTemplate

class ItemLabelTemplateInserter(manager: KioskDataManager, items: ArrayList<NomeItemLabelTemplate>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.itemLabelTemplateDao().insertAll(mItems)
    }

}
