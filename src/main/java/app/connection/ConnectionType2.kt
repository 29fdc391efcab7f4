/*
 * The kinds of check a ConnectionStatus row is tagged with.
 */
package app.connection

enum class ConnectionType2 {
    NETWORK_AVAILABLE,
    INTERNET_AVAILABLE,
    SERVER_ALIVE
}
