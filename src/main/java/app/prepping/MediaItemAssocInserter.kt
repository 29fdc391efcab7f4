/*
 * Holds a list of media-to-item associations and writes them all in one insertAll call on the
 * manager's association DAO.
 */
package app.prepping

import com.bridabex.goops.database.media.NomeMediaItemAssoc

class MediaItemAssocInserter(manager: KioskDataManager, items: ArrayList<NomeMediaItemAssoc>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.mediaItemAssocDao().insertAll(mItems)
    }

}
