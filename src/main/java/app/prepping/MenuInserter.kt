/*
 * Holds a list of menus and writes them all in one insertAll call on the manager's menu DAO.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeMenu

class MenuInserter(manager: KioskDataManager, items: ArrayList<NomeMenu>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.menuDao().insertAll(mItems)
    }

}
