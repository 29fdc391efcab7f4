/*
 * Enumerates the states of a print job, from created through in process to success or failure.
 */
package app.printing

enum class PrintJobState {
    CREATED, IN_PROCESS, SUCCESS, FAILED
}
