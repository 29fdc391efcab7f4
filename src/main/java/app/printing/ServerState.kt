/*
 * Enumerates print server states: stopped, starting, started and error.
 */
package app.printing

enum class ServerState {
    STOPPED, STARTING, STARTED, ERROR
}
