package app.connection

/**
 * activeState is a var so a row's state can be updated in place.
 */
data class ConnectionStatus(val type: ConnectionType2, val name: String, var activeState: ConnectionState2)
