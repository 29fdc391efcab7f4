/*
 * Tests whether a TCP connection to host and port opens within timeout milliseconds. The call
 * returns at once, and the answer reaches onResult later on the main thread.
 */
package app.util4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

class HostUtils {

    companion object {
        fun isHostAvailable(
            host: String,
            port: Int,
            timeout: Int,
            onResult: (Boolean) -> Unit
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                var isAvailable = false
                withContext(Dispatchers.IO) {
                    // The lookup and connect run on the IO dispatcher. Any IOException, such as a
                    // timeout or an unknown host, counts as unavailable, and use closes the socket
                    // either way.
                    try {
                        Socket().use { socket ->
                            val socketAddress = InetSocketAddress(InetAddress.getByName(host), port)
                            socket.connect(socketAddress, timeout)
                            isAvailable = true
                        }
                    } catch (e: IOException) {

                        e.printStackTrace()

                        isAvailable = false
                    }
                }
                // The result is delivered after leaving the IO dispatcher
                onResult(isAvailable)
            }
        }
    }
}
