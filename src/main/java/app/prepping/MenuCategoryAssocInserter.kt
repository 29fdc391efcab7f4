/*
 * Holds a list of menu-to-category associations and writes them all in one insertAll call on the
 * manager's association DAO.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeMenuCategoryAssoc

class MenuCategoryAssocInserter(manager: KioskDataManager, items: ArrayList<NomeMenuCategoryAssoc>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.menuCategoryAssocDao().insertAll(mItems)
    }

}
