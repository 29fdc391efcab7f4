/*
 * Writes kiosk media categories and media records from a sync wrapper into the local database on
 * an RxJava IO thread. syncMedia schedules insertMedia, which fills missing store and tenant
 * values from stored settings, stamps them on every record, inserts categories and then media, and
 * starts the media downloader when auto-download is on. Errors are only logged, so callers get no
 * result or failure signal.
 */
package app.prepping

import android.content.Context
import com.bridabex.goops.database.entity.sync.kiosk.MediaModuleWrapper
import com.bridabex.goops.database.media.dao.NomeMediaCategoryDao
import com.bridabex.goops.database.media.dao.NomeMediaDao
import com.bridabex.goops.subventory.SubWayApplication

object KioskMediaSync {

	private fun insertMedia(
		storeNumber: String?,
		context: Context,
		tenantId: String?,
		wrapper: MediaModuleWrapper?,
		nomeMediaCategoryDao: NomeMediaCategoryDao,
		nomeMediaDao: NomeMediaDao,
	) {
		// A null argument falls back to the stored store number, and a null tenant falls back to
		// the key of the loaded tenant settings.
		val storeNum = storeNumber ?: StoreManager.getStoreNumber(context)
		val tenant = tenantId ?: TenantGoOpsLoader.loadTenantGoOps(context)?.key
		// A null wrapper or missing record list becomes an empty list, so the inserts below still
		// run and write nothing.
		val categories = wrapper?.nomeMediaCategory?.records ?: ArrayList()
		val media = wrapper?.nomeMedia?.records ?: ArrayList()

		// Records are only tagged when both store and tenant are known
		if (storeNum != null && tenant != null) {
			categories.forEach { category ->
				category.storeNumber = storeNum
				category.tenantId = tenant
			}

			media.forEach { mediaItem ->
				mediaItem.storeNumber = storeNum
				mediaItem.tenantId = tenant
			}
		}

		nomeMediaCategoryDao.insertAll(categories)
		nomeMediaDao.insertAll(media)

		if (UserDefaultManager.mediaAutoDownload) {
			SubWayApplication.mediaDownloader?.startDownload()
		}
	}

	fun syncMedia(
		context: Context,
		wrapper: MediaModuleWrapper?,
		nomeMediaCategoryDao: NomeMediaCategoryDao,
		nomeMediaDao: NomeMediaDao,
		tenantId: String?,
		storeNumber: String?,
	) {
		io.reactivex.Observable.fromCallable {
			insertMedia(
				storeNumber,
				context,
				tenantId,
				wrapper,
				nomeMediaCategoryDao,
				nomeMediaDao,
			)
		}.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.schedulers.Schedulers.io())
			.subscribe({ }, { e -> android.util.Log.e("KioskMediaSync", "Media sync failed", e) })
	}
}
