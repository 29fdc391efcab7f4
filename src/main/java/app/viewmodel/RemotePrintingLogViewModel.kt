/*
 * Loads remote printing logs for one date one page at a time, wrapping each page or its error in a
 * RemotePrintingLogResult.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.RemotePrintingLogRepository
import com.bridabex.goops.database.kiosk.dao.RemotePrintingLog
import listresult.RemotePrintingLogResult
import io.reactivex.Observable

class RemotePrintingLogViewModel(private val remotePrintingLogRepository: RemotePrintingLogRepository?) : ViewModel() {

    /**
     * Index of the next page. loadFirstPage resets it, and each loadPage call advances it by one.
     */
    private var pageNumber = 0
    private val pageSize = 50

    fun loadFirstPage(selectedDate: String): Observable<RemotePrintingLogResult>? {
        pageNumber = 0
        return loadPage(selectedDate)
    }

    fun loadPage(selectedDate: String): Observable<RemotePrintingLogResult>? {
        // The index is read before it is incremented. For example, page 2 gives offset 100 and
        // leaves pageNumber at 3. It advances even when the repository is null.
        val offset = pageNumber++ * pageSize
        // Only the first list emitted is used, and any error becomes a result that carries the
        // throwable.
        return remotePrintingLogRepository?.getItemsByDateAndOffset(selectedDate, offset, pageSize)
            ?.let { Observable.concatArray(Observable.fromArray(it)) }
            ?.firstElement()
            ?.toObservable()
            ?.map { remotePrintingLogs: List<RemotePrintingLog> ->
                RemotePrintingLogResult(
                    remotePrintingLogs
                )
            }
            ?.onErrorReturn { throwable -> RemotePrintingLogResult(null, throwable) }
    }
}
