package app.repository

import app.api.ApiService
import com.bridabex.goops.database.entity.TempLogFileModel
import com.bridabex.goops.database.interfaces.MainDao
import io.reactivex.Observable

/**
 * Temperature logs from the server, stored in the app database as they arrive. Both dependencies
 * are nullable; a missing one leaves its source out.
 */
class TempLogRepository(
    private val api: ApiService?,
    private val tempLogDao: MainDao?
) {

    // Emits the first list produced by the API source, or by the stored logs once the API source completes empty.
    fun getTempLogs(
        appBuild: Int,
        token: String,
        appInstanceId: String,
        storeNumber: String,
        fromDate: String,
        toDate: String,
        lastModifiedDate: String,
        pageIndex: String,
        pageSize: String
    ): Observable<List<TempLogFileModel>>? {
        val fromApi: Observable<List<TempLogFileModel>> =
            api?.getTempLogs(appBuild, token, appInstanceId, storeNumber, fromDate, toDate, lastModifiedDate, pageIndex, pageSize)
                ?.map { it.result.templogs }
                ?.doOnNext { tempLogDao?.insertTempLogs(it) }
                ?: Observable.empty()
        val stored: Observable<List<TempLogFileModel>> = tempLogDao?.getTempLogs()?.toObservable() ?: Observable.empty()
        return Observable.concat(fromApi, stored).firstElement().toObservable()
    }
}
