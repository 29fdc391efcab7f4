/*
 * Holds a list of custom field rows and writes them all through the manager's custom fields DAO
 * insertAll.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeCustomFields

class CustomFieldsInserter(manager: KioskDataManager, items: ArrayList<NomeCustomFields>) {
    private var mItems = items
    private var mManager = manager

    fun insert(){
        mManager.customFieldsDao().insertAll(mItems)
    }

}
