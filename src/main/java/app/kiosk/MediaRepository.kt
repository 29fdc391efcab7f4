/*
 * Reads media rows from two AppDatabase DAOs, one selected by store, category and variant parent
 * and one for media reports, and returns an empty list whenever a DAO yields null.
 */
package app.kiosk

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.media.NomeMedia

class MediaRepository(private val appDatabase: AppDatabase) {

    fun getMediaByCategoryForItem2(
        storeNumber: String?, categoryId: String, variantParentId: String?
    ): List<NomeMedia> {
        return appDatabase.nomeMediaDao().getMediaByCategoryForItem(storeNumber, categoryId, variantParentId) ?: ArrayList()
    }


    fun getMediaReports(
        itemId: String?, variantParentId: String?, storeNumber: String?
    ): List<NomeMedia> {
        return appDatabase.mediaReportDao().getReports(itemId, variantParentId, storeNumber) ?: ArrayList()
    }

}
