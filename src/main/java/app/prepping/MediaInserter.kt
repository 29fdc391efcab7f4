/*
 * Holds a list of media rows and writes them all in one insertAll call on the manager's media DAO.
 */
package app.prepping

import com.bridabex.goops.database.media.NomeMedia

class MediaInserter(manager: KioskDataManager, items: ArrayList<NomeMedia>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.mediaDao().insertAll(mItems)
    }

}
