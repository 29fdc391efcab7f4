/*
 * Connection outcome types; getMessage reads only the base field set through setMessage, never the
 * message given to a subclass constructor, which counts only in that data class's equals, hashCode
 * and toString.
 */
package scale

sealed class ConnectionState2{
    private var message: String? = null

    data class ConnectionSuccess(private val message : String):ConnectionState2()
    data class ConnectionFail(private val message : String):ConnectionState2()
    data class DisconnectSuccess(private val message : String): ConnectionState2()
    data class DisconnectFail(private val message : String): ConnectionState2()

    fun getMessage():String? {
        return message
    }

    fun setMessage( localMessage:String? ){
        message = localMessage
    }
}
