/*
 * Implements PrintServer over a ServerSocket bound to the port taken from settings.config. start
 * opens the socket and then launches a thread that accepts connections in a loop. Each connection
 * goes to a RequestHandler on a five-thread pool, or is closed when all five threads are busy.
 * stop closes the socket, which makes the blocked accept throw and ends the accept thread. Status
 * moves to STARTING, then STARTED or ERROR, and returns to STOPPED on stop.
 */
package print.server

import app.printing.ConnectionType2
import app.printing.PrintServerLogger
import app.printing.PrintServerLogger.PrintServerEvent
import app.printing.PrintServerSettings
import app.printing.ServerState
import app.printserver.PrintCommandSink
import app.util2.AppLogger
import java.net.ServerSocket
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import kotlin.concurrent.thread

/**
 * TCP print server that hands each client connection to a [RequestHandler] on a fixed thread pool.
 */
class TcpPrintServer(
          settingsArg: PrintServerSettings,
          printQueueArg: PrintCommandSink
) : PrintServer {
     private var serverSocket: ServerSocket? = null
     private var serverThread: Thread? = null
     private var transport: ConnectionType2 = ConnectionType2.TCP_IP
     override var settings: PrintServerSettings = settingsArg

     var printQueue: PrintCommandSink = printQueueArg
          private set

     override var status: ServerState = ServerState.STOPPED
     private val maxThreads = 5
     /**
      * Created with the server instance and not touched by stop, so a restart reuses the same
      * pool.
      */
     private val threadPool = Executors.newFixedThreadPool(maxThreads)

     override fun start(): Boolean {
          status = ServerState.STARTING

          val port = settings.config.optInt("port")

          try {
               // A port of 0 makes ServerSocket bind any free port.
               serverSocket = ServerSocket(port)
               status = ServerState.STARTED
               PrintServerLogger.logEvent(PrintServerEvent.SERVER_STARTED, port.toString())
          } catch (e: Exception) {
               status = ServerState.ERROR
               PrintServerLogger.logEvent(PrintServerEvent.ERROR_SERVER_IS_NOT_STARTED, port.toString())
               e.printStackTrace()
               AppLogger.logFormatted("Error while trying to start Remote Printing server. Exception: $e")
               return false
          }

          // The thread starts at once and runs until accept throws.
          serverThread = thread {
               try {
                    while (true) {
                         // Blocks until a client connects; closing the socket in stop makes this
                         // throw.
                         val clientSocket = serverSocket?.accept()
                         if (clientSocket != null) {
                              val message = "PrintServer " + Thread.currentThread() + " | Client connected: " + clientSocket.inetAddress.hostAddress
                              println(message)

                              val service = threadPool
                              // newFixedThreadPool returns a ThreadPoolExecutor, so the active
                              // count can be read. Once five handlers are running, extra
                              // connections are closed instead of being queued behind them.
                              if (service is ThreadPoolExecutor && service.activeCount < maxThreads) {
                                   // pass the print queue so the handler can forward commands
                                   service.execute(RequestHandler(clientSocket, printQueue))
                              } else {
                                   val hostAddress = clientSocket.inetAddress.hostAddress ?: ""
                                   PrintServerLogger.logEvent(PrintServerEvent.ERROR_TO_MANY_REQUESTS, maxThreads.toString(), ip = hostAddress)
                                   clientSocket.close()
                              }
                         }
                    }
               } catch (e: Exception) {
                    val message = "PrintServer " + Thread.currentThread() + " | Server was STOPPED"
                    println(message)
               }
          }

          return true
     }

     override fun stop(): Boolean {
          return try {
               // Closing the socket unblocks the accept thread, which then exits.
               serverSocket?.close()
               serverSocket = null
               status = ServerState.STOPPED
               PrintServerLogger.logEvent(PrintServerEvent.SERVER_STOPPED)
               true
          } catch (e: Exception) {
               PrintServerLogger.logEvent(PrintServerEvent.ERROR_SERVER_IS_NOT_STOPPED)
               e.printStackTrace()
               AppLogger.logFormatted("Error while trying to stop Remote Printing server. Exception: $e")
               false
          }
     }

}
