/*
 * Holds a list of media categories and writes them all in one insertAll call on the manager's
 * media category DAO.
 */
package app.prepping

import com.bridabex.goops.database.media.NomeMediaCategory

class MediaCategoryInserter(manager: KioskDataManager, items: ArrayList<NomeMediaCategory>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.mediaCategoryDao().insertAll(mItems)
    }

}
