/*
 * The three values a ConnectionStatus row's activeState can hold.
 */
package app.connection

enum class ConnectionState2 {
    LOADING,DOWN,UP
}
