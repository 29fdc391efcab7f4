/*
 * Builds the list of report entries for a store on an IO coroutine scope owned by the ViewModel.
 * The list starts with an optional temperature-log entry under a random id, then adds one entry
 * per checklist the sync manager returns for the store. The list is posted to reports. Any failure
 * is printed and rethrown, and the handler posts its text to errorMessage. Clearing the ViewModel
 * cancels the scope's job, which stops loads still running.
 */
package app.checklist3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.checklist.sync.ChecklistSyncManager
import com.bridabex.subops.R
import app.report.LogType
import app.report.TypedEntry
import checklist.repo.ChecklistDatabaseHolder
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ReportViewModel(val app: Application, private val reportRepository: ChecklistDatabaseHolder, private val storeId: String) : AndroidViewModel(app) {
    /**
     * With a SupervisorJob, one failed load does not cancel the scope, so later loadReports calls
     * still run.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    var reports = MutableLiveData<ArrayList<TypedEntry>>()
        private set

    val errorMessage = MutableLiveData<String>()

    fun resetReports() {
        // Swaps in a new, empty LiveData instead of clearing the value, so observers still
        // attached to the old object get no later posts.
        reports = MutableLiveData()
    }

    fun loadReports(includeTempLogs: Boolean, syncManager: ChecklistSyncManager?) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            val errors = throwable.suppressed
            println("Caught $throwable with suppressed ${errors.contentToString()}")
            errorMessage.postValue(throwable.toString())
        }

        scope.launch(exceptionHandler) {
            try {
                val reportTypes = arrayListOf<TypedEntry>()
                if (includeTempLogs) {
                    reportTypes.add(
                        TypedEntry(
                            UUID.randomUUID().toString(),
                            app.getString(R.string.temperatureLogs),
                            LogType.TEMP_LOGS
                        )
                    )
                }

                // A null sync manager or null result adds nothing, and the list is posted even
                // when it ends up empty.
                syncManager?.getChecklists(storeId)?.forEach { checklist ->
                    reportTypes.add(TypedEntry(checklist.key, checklist.name, LogType.EMPLOYEE_HEALTH))
                }

                reports.postValue(reportTypes)
            } catch (e: Exception) {
                e.printStackTrace()
                // Rethrowing hands the error to exceptionHandler, which posts its text to
                // errorMessage.
                throw e
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        job.cancel() // Cancel the Job when the ViewModel is cleared
    }
}
