/*
 * Forwards each call to the DAO. With a null DAO, insert does nothing and both reads return null,
 * while offset and pageSize go to the DAO's paged query unchanged.
 */
package app.repository

import com.bridabex.goops.database.kiosk.dao.RemotePrintingLog
import com.bridabex.goops.database.kiosk.dao.RemotePrintingLogDao

/**
 * The print server's event log, stored in the app database.
 */
class RemotePrintingLogRepository(private val dao: RemotePrintingLogDao?) {

    fun insert(remotePrintingLog: RemotePrintingLog) {
        dao?.insert(remotePrintingLog)
    }

    fun getItemsByDateAndOffset(date: String, offset: Int, pageSize: Int): List<RemotePrintingLog>? =
        dao?.getItemsByDateAndOffset(date, offset, pageSize)

    fun getAllAvailableDates(): List<String>? = dao?.getAllAvailableDates()
}
