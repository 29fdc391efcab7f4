package app.repository

import com.bridabex.goops.database.settings.ZYLog
import com.bridabex.goops.database.settings.ZYLogDao
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogRepository(val zyLogDao: ZYLogDao) {

    private var pendingLogs = ConcurrentLinkedQueue<ZYLog>()

    // Add a new log to the pending queue
    fun addLog(message: String) {
        val log = ZYLog(UUID.randomUUID().toString(), message)
        pendingLogs.add(log)

        // Process logs on a background thread
        CoroutineScope(Dispatchers.IO).launch {
            // Takes whatever log is at the head, not necessarily the one just added; each call
            // removes at most one entry.
            val logToInsert = pendingLogs.poll()  // Get the next log in the queue
            logToInsert?.let {
                zyLogDao.insert(it)  // Insert the log into the database
            }
        }
    }

    // Getter for pending logs
    fun getPendingLogs(): ConcurrentLinkedQueue<ZYLog> {
        // Returns the live queue itself, so callers see logs not yet inserted.
        return pendingLogs
    }
}
