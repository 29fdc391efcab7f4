/*
 * Maps connection labels to types; matching is exact and case-sensitive, and any other string,
 * including empty, gives WRONG.
 */
package app.printing

enum class ConnectionType2(val label: String) {
    WRONG(""), TCP_IP("TCP/IP"), REST("REST");

    companion object {
        fun fromLabel(given: String): ConnectionType2 {
            return when (given) {
                TCP_IP.label -> TCP_IP
                REST.label -> REST
                else -> WRONG
            }
        }
    }
}
