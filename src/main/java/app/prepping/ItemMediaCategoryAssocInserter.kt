/*
 * Holds a list of item-to-media-category associations and writes them all in one insertAll call on
 * the manager's association DAO.
 */
package app.prepping

import com.bridabex.goops.database.media.NomeItemMediaCategoryAssoc

class ItemMediaCategoryAssocInserter(manager: KioskDataManager, items: ArrayList<NomeItemMediaCategoryAssoc>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.itemMediaCategoryAssocDao().insertAll(mItems)
    }

}
