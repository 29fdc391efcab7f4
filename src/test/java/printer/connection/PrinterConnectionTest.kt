/*
 * Runs TcpConnection against a thread that plays the printer on a free local port. One test checks
 * that a reply split into two writes is read in full, and another that writing or connecting
 * without a listener throws ConnectionException. BluetoothConnection is checked only for how it
 * normalises its address.
 */
package printer.connection

import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The printer links over a printer that this test plays on a local port. */
class PrinterConnectionTest {

    @Test
    fun statusRequestReadsTheWholeReplyEvenWhenItArrivesInParts() {
        // Port 0 lets the system pick a free port, which the client reads back from localPort.
        ServerSocket(0).use { printer ->
            var request = ""
            val fakePrinter = thread {
                printer.accept().use { socket ->
                    val buf = ByteArray(64)
                    // A single read of up to 64 bytes; the three-byte request is expected to
                    // arrive in one piece.
                    request = String(buf, 0, socket.getInputStream().read(buf))
                    socket.getOutputStream().apply { write("\u0002030,0,0,1245".toByteArray()); flush() }
                    Thread.sleep(100)
                    socket.getOutputStream().apply { write(",000\u0003\r\n".toByteArray()); flush() }
                    // The socket stays open after the reply, so the checker, not end of stream,
                    // has to end the client's read.
                    Thread.sleep(300)
                }
            }
            val connection = TcpConnection("127.0.0.1", printer.localPort)
            assertEquals("TCP:127.0.0.1:" + printer.localPort, connection.toString())
            connection.connect()
            assertTrue(connection.isConnected)
            val reply = connection.readWithChecker("~HS".toByteArray(), connection.readTimeout, connection.writeTimeout) {
                String(it).contains('\u0003')
            }
            connection.close()
            // join makes the server thread's write to request visible before it is asserted.
            fakePrinter.join()
            assertEquals("~HS", request)
            assertEquals("\u0002030,0,0,1245,000\u0003\r\n", String(reply))
            assertFalse(connection.isConnected)
        }
    }

    @Test
    fun writingWithoutAnOpenLinkOrToANonListeningPortFails() {
        // The port is free but closed, so nothing listens on it.
        val port = ServerSocket(0).use { it.localPort }
        val connection = TcpConnection("127.0.0.1", port)
        try {
            connection.write("^XA^XZ".toByteArray())
            fail("a closed link took data")
        } catch (expected: ConnectionException) {
        }
        try {
            connection.connect()
            fail("connected to a port nobody listens on")
        } catch (expected: ConnectionException) {
        }
        assertFalse(connection.isConnected)
    }

    @Test
    fun bluetoothAddressIsNormalisedToColonSeparatedUpperCase() {
        val connection = BluetoothConnection("ac3fa4123456")
        assertEquals("AC:3F:A4:12:34:56", connection.address)
        // toString ends with a trailing colon after the address.
        assertEquals("Bluetooth:AC:3F:A4:12:34:56:", connection.toString())
        assertEquals("AC:3F:A4:12:34:56", BluetoothConnection("ac-3f-a4-12-34-56").address)
    }
}
