package app.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.TempLogRepository
import app.util2.AppLogger
import com.bridabex.goops.database.entity.TempLogFileModel
import listresult.TempLogResult
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * A ViewModel for listing Temperature logs. The raw data from the repository is delayed and
 * transformed into a [TempLogResult] object.
 *
 * @param tempLogRepository Source of the Temperature logs
 */
class TempLogViewModel(private val tempLogRepository: TempLogRepository?) : ViewModel() {
    fun loadTempLogs(
        appBuild: Int,
        token: String,
        appInstanceId: String,
        storeNumber: String,
        fromDate: String,
        toDate: String,
        lastModifiedDate: String,
        pageIndex: String,
        pageSize: String
    ): Observable<TempLogResult>? {
        // This is logged on every call, even when the repository is null.
        AppLogger.logScreenEvent(
            "Getting temp log list...",
            TempLogViewModel::class.java.simpleName, ""
        )
        // A null repository gives null instead of an Observable. Each list is held back 500 ms,
        // and errors become a TempLogResult with a null list and the throwable.
        return tempLogRepository?.getTempLogs(
            appBuild,
            token, appInstanceId,
            storeNumber,
            fromDate,
            toDate,
            lastModifiedDate,
            pageIndex,
            pageSize
        )
            ?.delay(500, TimeUnit.MILLISECONDS)
            ?.map { tempLogs: List<TempLogFileModel> -> TempLogResult(tempLogs) }
            ?.onErrorReturn { throwable -> TempLogResult(null, throwable) }
    }
}
