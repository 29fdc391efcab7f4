/*
 * Stores print server events as RemotePrintingLog rows and turns stored rows back into display
 * text. logEvent prints a line and then inserts a row that holds the event's numeric code plus its
 * param, message and ip. recordJob is logEvent with a message built from a job ID and a request
 * ID. To read a row back, fromCode maps its type to an event, describeEvent builds the text with
 * param filled in, formatLogLine joins ip and message, and isError sorts the row into error or
 * status.
 */
package app.printing

import app.printing.PrintServerLogger.PrintServerEvent.*
import com.bridabex.goops.database.kiosk.dao.RemotePrintingLog
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date
import java.util.UUID

object PrintServerLogger {

    /**
     * Each code is what gets stored, so it must stay unique, because fromCode returns the first
     * match. isError treats codes 1, 2, 3 and 2000 as statuses and every other code as an error.
     */
    enum class PrintServerEvent(val code: Int) {
        SERVER_STARTED(1),
        SERVER_STOPPED(2),
        PRINT_JOB_PROCESSED(3),
        ERROR_TO_MANY_REQUESTS(1000),
        ERROR_REQUEST_DURATION_IS_TOO_LONG(1001),
        ERROR_REQUEST_IS_EMPTY(1002),
        ERROR_REQUEST_IS_TOO_LARGE(1003),
        ERROR_REQUEST_IS_NOT_VALID(1004),
        ERROR_INPUT_IS_NOT_RECOGNIZED(1005),
        ERROR_FORMAT_IS_MISSING(1006),
        ERROR_QUANTITY_IS_NOT_VALID(1007),
        ERROR_QUANTITY_IS_ZERO(1008),
        ERROR_QUANTITY_IS_TOO_BIG(1009),
        ERROR_SERVER_IS_NOT_STARTED(1010),
        ERROR_SERVER_IS_NOT_STOPPED(1011),
        PRINT_JOB_SENT_TO_PRINT(2000),
        ERROR_FORMAT_IS_NOT_SUPPORTED(2001),
        ERROR_QUANTITY_VALUES_NOT_VALID(2002),
        ERROR_ORDER_VALUES_NOT_VALID(2003),
        ERROR_PRINTER_IS_NOT_CONFIGURED(2004),
        ERROR_UNKNOWN(2005);

        companion object {
            /**
             * Searches all values in order and returns null for an unknown code such as 4 or 999.
             */
            fun fromCode(value: Int): PrintServerEvent? {
                return values().find { it.code == value }
            }
        }
    }

    fun formatLogLine(remotePrintingLog: RemotePrintingLog): String {
        var logLine = ""
        val ip = remotePrintingLog.ip
        // A null or empty ip is skipped, so ip "host" with message "ok" gives "host ok", a null ip
        // gives "ok", and both null give "".
        if (ip != null && ip.length > 0) {
            logLine += ip + " "
        }
        val message = remotePrintingLog.message
        if (message != null) {
            logLine += message
        }
        return logLine
    }

    fun describeEvent(remotePrintingLog: RemotePrintingLog): String {
        // An unknown code gives empty text instead of throwing.
        val event = PrintServerEvent.fromCode(remotePrintingLog.type) ?: return ""
        // ERROR_UNKNOWN has no branch of its own, so it falls through to else and also gives empty
        // text.
        return when (event) {
            // param is inserted as stored, so a param of "9100" reads "Print Server started on
            // port 9100".
            SERVER_STARTED -> "Status code ${event.code}: Print Server started on port ${remotePrintingLog.param}"
            SERVER_STOPPED -> "Status code ${event.code}: Print Server stopped"
            PRINT_JOB_PROCESSED -> "Status code ${event.code}: Print job processed (Request ID: ${remotePrintingLog.param})"
            ERROR_TO_MANY_REQUESTS -> "Error code ${event.code}: Print job failed. Too many requests (Max quantity: ${remotePrintingLog.param})"
            ERROR_REQUEST_DURATION_IS_TOO_LONG -> "Error code ${event.code}: Print job failed. Request duration is too long"
            ERROR_REQUEST_IS_EMPTY -> "Error code ${event.code}: Print job failed. Request is empty"
            ERROR_REQUEST_IS_TOO_LARGE -> "Error code ${event.code}: Print job failed. Request is too large"
            ERROR_REQUEST_IS_NOT_VALID -> "Error code ${event.code}: Print job failed. Request is not valid. Expected ‘{' and '}’"
            ERROR_INPUT_IS_NOT_RECOGNIZED -> "Error code ${event.code}: Print job failed. Input not recognized. At least 4 input parameters expected"
            ERROR_FORMAT_IS_MISSING -> "Error code ${event.code}: Print job failed. Label name is not valid"
            ERROR_QUANTITY_IS_NOT_VALID -> "Error code ${event.code}: Print job failed. Quantity is not valid"
            ERROR_QUANTITY_IS_ZERO -> "Error code ${event.code}: Print job failed. Print quantity is zero or missing"
            ERROR_QUANTITY_IS_TOO_BIG -> "Error code ${event.code}: Print job failed. Print quantity is more than ${remotePrintingLog.param}"
            ERROR_SERVER_IS_NOT_STARTED -> "Error code ${event.code}: Print Server failed to start on port ${remotePrintingLog.param}"
            ERROR_SERVER_IS_NOT_STOPPED -> "Error code ${event.code}: Print Server failed to stop"
            PRINT_JOB_SENT_TO_PRINT -> "Status code ${event.code}: Print job sent to print"
            ERROR_FORMAT_IS_NOT_SUPPORTED -> "Error code ${event.code}: Print job failed. Label is not available for remote printing"
            ERROR_QUANTITY_VALUES_NOT_VALID -> "Error code ${event.code}: Print job failed. The input parameters don’t match the required fields by the label"
            ERROR_ORDER_VALUES_NOT_VALID -> "Error code ${event.code}: Print job failed. The label is incorrectly configured for remote printing"
            ERROR_PRINTER_IS_NOT_CONFIGURED -> "Error code ${event.code}: Print job failed. Printer is not configured"
            else -> ""
        }
    }

    fun isError(remotePrintingLog: RemotePrintingLog): Boolean {
        // A code that matches no event gives null, which differs from all four status events, so
        // an unknown code counts as an error.
        val event = PrintServerEvent.fromCode(remotePrintingLog.type)
        return event != SERVER_STARTED &&
                event != SERVER_STOPPED &&
                event != PRINT_JOB_PROCESSED &&
                event != PRINT_JOB_SENT_TO_PRINT
    }

    /**
     * The defaults are empty strings, so any field left out is stored as "" rather than null. The
     * printed line shows the event's name, while the row stores its numeric code.
     */
    fun logEvent(type: PrintServerEvent, param: String = "", message: String = "", ip: String = "") {
        println("PrintServer | PSLog type: $type, param: $param, message: $message, ip: $ip;")
        // Each call gets a fresh random UUID and a timestamp in epoch milliseconds, so two
        // identical events create separate rows.
        val remotePrintingLog = RemotePrintingLog(UUID.randomUUID().toString(), Date().time, type.code, param, message, ip)
        SubWayApplication.getRemotePrintingLogRepo().insert(remotePrintingLog)
    }

    /**
     * param stays empty and both IDs go into message, so jobID "7" with requestID "r1" gives "Job
     * ID: 7 (Request ID: r1)".
     */
    fun recordJob(type: PrintServerEvent, jobID: String, requestID: String) {
        logEvent(type, message = "Job ID: $jobID (Request ID: $requestID)")
    }
}
